/*
 * Called by GridItem.executeCallback with the item, after the item's state has been set.
 */
package com.zenvovel.asdk.functionsdk.framework.function.base;

public interface GridCallback {

    void onCallback(GridItem item);
}

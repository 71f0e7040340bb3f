/*
 * Names the NetCallback whose success data is InitResult, the data of an init request.
 */
package com.zenvovel.asdk.core.net.init;

import com.zenvovel.asdk.core.net.CoreNetControl;

public interface InitCallback extends CoreNetControl.NetCallback<InitResult> {
}

/*
 * Names the NetCallback whose success data is the mini-game config, BaseConfigResult.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config.listener;

import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;

public interface BaseConfigListener extends CoreNetControl.NetCallback<BaseConfigResult> {
}

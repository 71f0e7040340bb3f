/*
 * Gives the login callback its own name: a CoreNetControl.NetCallback whose result type is
 * MiniGameLoginResult.
 */
package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener;

import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;

public interface MiniGameLoginListener extends CoreNetControl.NetCallback<MiniGameLoginResult> {
}

/*
 * Process-wide singleton that caches session data for the function SDK: the player id, the result
 * of the mini game login, the mini game config and the game box URL. The save methods copy fields
 * from the server result objects and set matching success flags. Getters read these values later,
 * for example the withdraw URL and the token used by the withdrawal page. clear puts every field
 * back to its reset value when the host activity is destroyed.
 */
package com.zenvovel.asdk.functionsdk.framework.common;

import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxResult;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;

import java.util.ArrayList;
import java.util.Map;

public class FunctionCacheHelper {

    /**
     * "0" is the sentinel for "not set"; it is also compared against userId in isUserIdSuc.
     */
    private static final String DEFAULT_PLAYER_ID = "0";

    private String playerId = DEFAULT_PLAYER_ID;

    /**
     * Becomes true only in saveMiniGameLoginData and false only in clear.
     */
    private boolean miniGameLoginSuc = false;
    //sdkUserId
    private String userId = "0";

    private boolean isRegister;

    //token
    private String token;

    /**
     * Set to true only by saveMiniGameConfigData; the getters for config values do not check it.
     */
    private boolean miniGameConfigSuc;

    private boolean showBox;

    //盒子类型，-1表示无盒子
    private int boxChannel;
    //是否显示提现
    private boolean showWithdraw;
    //提现连接
    private String withdrawUrl;
    //社交配置
    private ArrayList<Map<String, Object>> social_config;

    private boolean gameBoxSuc;

    private String gameBoxUrl;

    private static class FunctionCacheHelperHolder {
        /**
         * The holder class creates the instance lazily and only once, when getInstance first runs.
         */
        private final static FunctionCacheHelper instance = new FunctionCacheHelper();
    }

    private FunctionCacheHelper() {
    }

    public static FunctionCacheHelper getInstance() {
        return FunctionCacheHelperHolder.instance;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void saveMiniGameLoginData(MiniGameLoginResult miniGameLoginResult) {
        // The user id, register flag and token all come from the same login result, and the
        // success flag is set after them.
        userId = miniGameLoginResult.getUser_id();
        isRegister = miniGameLoginResult.isIs_register();
        token = miniGameLoginResult.getToken();
        miniGameLoginSuc = true;
        LogUtils.d("saveMiniGameLoginData");
    }

    public void saveMiniGameConfigData(BaseConfigResult baseConfigResult) {
        showBox = baseConfigResult.isShow_box();
        boxChannel = baseConfigResult.getBox_channel();
        showWithdraw = baseConfigResult.isShow_withdraw();
        withdrawUrl = baseConfigResult.getWithdraw_url();
        social_config = baseConfigResult.getSocial_config();
        miniGameConfigSuc = true;
    }

    public void saveGameBoxData(GameBoxResult gameBoxResult) {
        gameBoxUrl = gameBoxResult.getBox_url();
        // TextUtils.isEmpty treats null and "" alike, so a missing box URL leaves gameBoxSuc
        // false.
        if (TextUtils.isEmpty(gameBoxUrl)) {
            gameBoxSuc = false;
        } else {
            gameBoxSuc = true;
        }
    }

    public boolean isDefaultPlayerId() {
        return DEFAULT_PLAYER_ID.equals(playerId);
    }

    public boolean isUserIdSuc() {
        // Compares with the shared "0" sentinel: before any login userId is "0", so this returns
        // false; after a login returning "12345" it returns true.
        return !DEFAULT_PLAYER_ID.equals(userId);
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Changes only the URL; gameBoxSuc keeps the value set by the last saveGameBoxData or clear.
     */
    public void setGameBoxUrl(String gameBoxUrl) {
        this.gameBoxUrl = gameBoxUrl;
    }

    public String getGameBoxUrl() {
        return gameBoxUrl;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public boolean isShowBox() {
        return showBox;
    }

    public boolean isShowWithdraw() {
        return showWithdraw;
    }

    public int getBoxChannel() {
        return boxChannel;
    }

    public String getWithdrawUrl() {
        return withdrawUrl;
    }

    public ArrayList<Map<String, Object>> getSocial_config() {
        return social_config;
    }

    public boolean isMiniGameLoginSuc() {
        return miniGameLoginSuc;
    }

    public boolean isMiniGameConfigSuc() {
        return miniGameConfigSuc;
    }

    public boolean isGameBoxSuc() {
        return gameBoxSuc;
    }

    /**
     * Resets every cached field, including the success flags, so later checks behave as before any
     * login or config fetch.
     */
    public void clear() {
        playerId = DEFAULT_PLAYER_ID;
        miniGameLoginSuc = false;
        userId = "0";
        isRegister = false;
        token = null;
        miniGameConfigSuc = false;
        showBox = false;
        // -1 is the value the field comment gives for "no box".
        boxChannel = -1;
        showWithdraw = false;
        withdrawUrl = null;
        social_config = null;
        gameBoxSuc = false;
        gameBoxUrl = null;
    }
}

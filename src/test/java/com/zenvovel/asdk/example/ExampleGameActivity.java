/*
 * Every callback runs the platform's own version first and only then forwards the same event to
 * the function manager and after it the tracker manager, so both see each event in that order and
 * after the platform has handled it. The player id is set once per creation, after both managers
 * have handled onCreate.
 */
package com.zenvovel.asdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.plugins.core.api.IPluginManager;
import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;

/**
 * The example game: it does only the host's part, forwarding its lifecycle to both plugin
 * managers and setting the player id.
 */
public class ExampleGameActivity extends Activity {

    /**
     * Tests that build this activity get this player id without setting one.
     */
    public static final String PLAYER_ID = "example_player";

    /**
     * Held as IPluginManager so each callback forwards through one loop; a manager added here
     * joins every callback.
     */
    private final IPluginManager[] managers = {FunctionPluginManager.getInstance(), TrackerPluginManager.getInstance()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (IPluginManager manager : managers) {
            manager.onCreate(this);
        }
        FunctionPluginManager.getInstance().setPlayerId(PLAYER_ID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (IPluginManager manager : managers) {
            manager.onStart(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (IPluginManager manager : managers) {
            manager.onRestart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (IPluginManager manager : managers) {
            manager.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (IPluginManager manager : managers) {
            manager.onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (IPluginManager manager : managers) {
            manager.onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (IPluginManager manager : managers) {
            manager.onDestroy(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // onNewIntent passes only the intent, without the activity, unlike the other forwards.
        super.onNewIntent(intent);
        for (IPluginManager manager : managers) {
            manager.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginManager manager : managers) {
            manager.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (IPluginManager manager : managers) {
            // Permission results go to both managers, whichever of them made the request.
            manager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }
}

package com.zenvovel.asdk.functionsdk.framework.function.base;

/**
 * A bind-account entry: its scene, the name and icon shown in the picker, and the callback that
 * runs it with the caller's state.
 */
public class GridItem {

    private final int scene;
    private final String name;
    private final int icon;
    private final GridCallback gridCallback;
    private String state;

    public GridItem(int scene, String name, int icon, GridCallback gridCallback) {
        this.scene = scene;
        this.name = name;
        this.icon = icon;
        this.gridCallback = gridCallback;
    }

    public int getScene() {
        return scene;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getState() {
        return state;
    }

    public void executeCallback(String state) {
        this.state = state;
        gridCallback.onCallback(this);
    }

    @Override
    public String toString() {
        return "GridItem{scene=" + scene + ", name='" + name + "', state='" + state + "'}";
    }
}

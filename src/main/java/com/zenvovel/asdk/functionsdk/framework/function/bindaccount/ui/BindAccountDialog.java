package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;

import java.util.List;

/**
 * The picker of bind channels: one entry per item with its icon and name. A tap closes the dialog
 * and runs the item with the dialog's state.
 */
public class BindAccountDialog extends Dialog {

    private String state;

    public BindAccountDialog(Activity activity, List<GridItem> bindAccountItems) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        for (final GridItem item : bindAccountItems) {
            layout.addView(itemView(activity, item.getName(), item.getIcon(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    item.executeCallback(state);
                }
            }));
        }
        setContentView(layout);
    }

    /**
     * One entry of a picker: the icon above the name.
     */
    public static TextView itemView(Activity activity, String name, int icon, View.OnClickListener onClickListener) {
        TextView itemView = new TextView(activity);
        itemView.setText(name);
        itemView.setGravity(Gravity.CENTER);
        itemView.setPadding(32, 32, 32, 32);
        itemView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        itemView.setOnClickListener(onClickListener);
        return itemView;
    }

    public BindAccountDialog setState(String state) {
        this.state = state;
        return this;
    }
}

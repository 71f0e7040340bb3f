/*
 * Builds a dialog with one row per share item, each row made by BindAccountDialog.itemView from
 * the item's name and icon.
 */
package com.zenvovel.asdk.functionsdk.framework.function.share.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.ui.BindAccountDialog;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;

import java.util.List;

/**
 * The picker of share targets. A tap closes the dialog, sets the share scene to the item's type
 * and shares with that item.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Activity activity, List<ShareItem> shareItems, final ShareInfo shareInfo) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        // Rows are added in list order, so row 0 is the first item; an empty list gives a dialog
        // with no rows.
        for (final ShareItem item : shareItems) {
            layout.addView(BindAccountDialog.itemView(activity, item.getName(), item.getIcon(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first closes the picker even if the share callback then throws or
                    // opens another screen.
                    dismiss();
                    shareInfo.setShareScene(item.getType());
                    item.executeShare(shareInfo);
                }
            }));
        }
        setContentView(layout);
    }
}

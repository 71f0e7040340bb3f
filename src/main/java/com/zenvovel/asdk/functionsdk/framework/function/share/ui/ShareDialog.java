package com.zenvovel.asdk.functionsdk.framework.function.share.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        for (final ShareItem item : shareItems) {
            TextView itemView = new TextView(activity);
            itemView.setText(item.getName());
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(32, 32, 32, 32);
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    shareInfo.setShareScene(item.getType());
                    item.executeShare(shareInfo);
                }
            });
            layout.addView(itemView);
        }
        setContentView(layout);
    }
}

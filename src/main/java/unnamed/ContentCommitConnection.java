/*
 * Wraps an InputConnection so that content committed by an input method reaches a receiving view
 * as a clip payload. commitContent requests read permission when the flags ask for it and builds a
 * ClipData from the content's description and URI. It then hands a payload with source 2, the link
 * URI and the extras to ContentDispatch.performReceive for the callback's target.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ReceiveContentHolder callback;

    public ContentCommitConnection(InputConnection inputConnection, ReceiveContentHolder holder) {
        // Passing false makes the wrapper immutable, so InputConnectionWrapper refuses any later
        // setTarget.
        super(inputConnection, false);
        this.callback = holder;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        MultiRoleHolder contentInfo = inputContentInfo == null ? null : new MultiRoleHolder(20, new MultiRoleHolder(19, inputContentInfo));
        ReceivingView target = (ReceivingView) this.callback.target;
        Bundle extras;
        // Bit 1 is the platform's grant-read-URI-permission flag. If requestPermission fails, the
        // commit goes unchanged to the wrapped connection instead of the receiver.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((MultiRoleHolder) contentInfo.value).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((MultiRoleHolder) contentInfo.value).value;
            // The bundle is copied, or a new one is created, so the granted info is added without
            // altering the caller's bundle.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = bundle;
        }
        InputContentInfo contentInfoValue = (InputContentInfo) ((MultiRoleHolder) contentInfo.value).value;
        ClipData clip = new ClipData(contentInfoValue.getDescription(), new ClipData.Item(contentInfoValue.getContentUri()));
        PayloadBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformPayloadBuilder(clip, 2);
        } else {
            CompatPayloadBuilder compatBuilder = new CompatPayloadBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(contentInfoValue.getLinkUri());
        builder.setExtras(extras);
        // Falls back to the wrapped connection when the receiver leaves part of the payload unconsumed.
        return ContentDispatch.performReceive(target, builder.build()) == null || super.commitContent(inputContentInfo, i, bundle);
    }
}

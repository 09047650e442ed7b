// Stand-in for emoji2's EmojiTextViewHelper internals (the helper that a TextView's emoji support runs through) under
// the name the code uses; it hands every call on to the public androidx.emoji2.viewsintegration.EmojiTextViewHelper.
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class TextViewHelper extends AllCapsDelegate {
    public final EmojiTextViewHelper helper;

    public TextViewHelper(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        this.helper.setAllCaps(allCaps);
    }

    @Override
    public boolean isAllCaps() {
        return this.helper.isEnabled();
    }

    @Override
    public void setTransformationEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    @Override
    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        return this.helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public InputFilter[] applyFilters(InputFilter[] inputFilters) {
        return this.helper.getFilters(inputFilters);
    }
}

/*
 * Click listener for the image import screen whose kind chooses the action: paste an image from
 * the clipboard, step the page viewer back or forward, open a page thumbnail grid, launch the
 * photo picker, or launch the file picker. Every branch reads its state from the activity passed
 * at construction; the viewer branches need its controller assigned, and the grid branch builds
 * its overlay once and stores it on the activity's PageGridOverlay.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirix.R;
import com.lorvirix.imageimport.ImageImportActivity;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.IntIterator;

public final class ImageImportClickListener implements View.OnClickListener {

    public final int kind;
    public final ImageImportActivity activity;

    /**
     * kind 0–4 select specific actions; every other value launches the file picker.
     */
    public ImageImportClickListener(ImageImportActivity imageImportActivity, int i) {
        this.kind = i;
        this.activity = imageImportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageImportActivity imageImportActivity = this.activity;
                ClipboardManager clipboardManager = (ClipboardManager) imageImportActivity.getSystemService(ClipboardManager.class);
                ClipData primaryClip;
                // Only the first clip item is read; a missing clipboard service, empty clipboard
                // or item without a URI all lead to the decode-failed toast below.
                ClipData.Item itemAt = (clipboardManager == null || (primaryClip = clipboardManager.getPrimaryClip()) == null) ? null : primaryClip.getItemAt(0);
                Uri uri = itemAt != null ? itemAt.getUri() : null;
                if (uri == null) {
                    Toast.makeText(imageImportActivity, R.string.image_import_decode_failed, 1).show();
                    return;
                }
                // MIME type used when the clip description is missing or lists no type starting
                // with "image/".
                String str = "image/*";
                ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                if (primaryClipDescription != null) {
                    // Collects every MIME type at indexes 0 to count-1, then picks the first
                    // starting with "image/"; e.g. ["text/plain", "image/png", "image/jpeg"]
                    // yields "image/png".
                    IntRange intRange = Ranges.until(0, primaryClipDescription.getMimeTypeCount());
                    ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intRange, 10));
                    Iterator it = intRange.iterator();
                    while (((IntIterator) it).hasNext()) {
                        arrayList.add(primaryClipDescription.getMimeType(((IntIterator) it).nextInt()));
                    }
                    Object obj = null;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        String next = arrayList.get(i);
                        if (StringSearch.startsWith(next, "image/", false)) {
                            obj = next;
                            break;
                        }
                    }
                    String mimeType = (String) obj;
                    if (mimeType != null) {
                        str = mimeType;
                    }
                }
                imageImportActivity.startImport(new TaskRunnable5(imageImportActivity, uri, str, 7));
                break;
            case 1:
                ViewerScreen imageImportController = this.activity.controller;
                if (imageImportController == null) {
                    // A click before the controller is assigned ends in an exception here instead
                    // of reaching loadPage.
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                // currentIndex - 1 is passed without a bounds check, so loadPage alone decides
                // what happens at the first page.
                imageImportController.loadPage(imageImportController.currentIndex - 1);
                break;
            case 2:
                ViewerScreen imageImportController2 = this.activity.controller;
                if (imageImportController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                // One page forward; the last-page case is likewise left to loadPage.
                imageImportController2.loadPage(imageImportController2.currentIndex + 1);
                break;
            case 3:
                ImageImportActivity imageImportActivity2 = this.activity;
                ViewerScreen imageImportController3 = imageImportActivity2.controller;
                if (imageImportController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                PageSource pageSource = imageImportController3.currentPage;
                // The grid opens only when a page is loaded, the overlay helper exists and no
                // overlay is already showing; otherwise the click does nothing.
                if (pageSource != null) {
                    PageGridOverlay ttsParams = imageImportActivity2.chipWatcher;
                    if (ttsParams != null) {
                        int i2 = imageImportController3.currentIndex;
                        ImportActivityCallback importActivityCallback = new ImportActivityCallback(imageImportActivity2, 1);
                        ImageImportActivity imageImportActivity3 = (ImageImportActivity) ttsParams.host;
                        if (((FrameLayout) ttsParams.overlay) == null) {
                            // density converts dp to pixels for the padding below and is also
                            // handed to the thumbnail adapter.
                            float f = imageImportActivity3.getResources().getDisplayMetrics().density;
                            FrameLayout frameLayout = new FrameLayout(imageImportActivity3);
                            // A clickable, mostly opaque black layer keeps touches from reaching
                            // the viewer underneath, and a click on it goes to
                            // PageGridDismissListener.
                            frameLayout.setBackgroundColor(Color.argb(210, 0, 0, 0));
                            frameLayout.setClickable(true);
                            frameLayout.setOnClickListener(new PageGridDismissListener(ttsParams));
                            RecyclerView recyclerView = new RecyclerView(imageImportActivity3);
                            // Three-column grid; the adapter gets the current page index and a
                            // callback built from importActivityCallback.
                            recyclerView.setLayoutManager(new GridLayoutManager(imageImportActivity3, 3));
                            recyclerView.setAdapter(new PageThumbnailAdapter(ttsParams, pageSource, i2, f, new DispatchLambda(27, ttsParams, importActivityCallback)));
                            recyclerView.setClipToPadding(false);
                            // 12 dp of padding, e.g. density 2.75 gives (int) 33.0 = 33 px; with
                            // clipToPadding false, items scroll through that padding.
                            int i3 = (int) (12 * f);
                            recyclerView.setPadding(i3, i3, i3, i3);
                            frameLayout.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
                            ((FrameLayout) ttsParams.container).addView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
                            // Storing the frame makes the null check above skip creation on later
                            // clicks while the overlay exists.
                            ttsParams.overlay = frameLayout;
                        }
                    }
                }
                break;
            case 4:
                ActivityResultLauncher activityResultLauncher = this.activity.photoPicker;
                int i4 = Build.VERSION.SDK_INT;
                // The platform's picker limit is used on API 33+, or on API 30+ with extension
                // version 2 or higher; elsewhere the count is Integer.MAX_VALUE.
                int pickImagesMaxLimit = (i4 >= 33 || (i4 >= 30 && LayoutUtil.getExtensionVersion() >= 2)) ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
                PickerTab pickerTab = PickerTab.DEFAULT;
                if (i4 >= 33 || (i4 >= 30 && LayoutUtil.getExtensionVersion() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                PickVisualMediaRequestBuilder pickVisualMediaRequestBuilder = new PickVisualMediaRequestBuilder();
                pickVisualMediaRequestBuilder.session = PickImagesOnly.INSTANCE;
                if (i4 >= 33 || (i4 >= 30 && LayoutUtil.getExtensionVersion() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // This assignment replaces the session set above, so the request is built with
                // PickImagesAndDocs.
                pickVisualMediaRequestBuilder.session = PickImagesAndDocs.INSTANCE;
                pickVisualMediaRequestBuilder.count = pickImagesMaxLimit;
                pickVisualMediaRequestBuilder.sink = pickerTab;
                activityResultLauncher.launch(pickVisualMediaRequestBuilder.build());
                break;
            default:
                // Accepted types: any image, PDF, zip and two comic-book archive types.
                this.activity.filePicker.launch(new String[]{"image/*", "application/pdf", "application/zip", "application/x-cbz", "application/vnd.comicbook+zip"});
                break;
        }
    }
}

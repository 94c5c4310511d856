/*
 * Static helpers for a media-saving app. They share files through a FileProvider, copy files into
 * a fixed folder on external storage and ask the media scanner to index them, read theme
 * attributes and styled resources, and build Material shape, tint and reveal effects. Saving runs
 * from saveToStatusFolder or saveAllToStatusFolder into copyFileOrDirectory, which recurses
 * through folders and calls copyFile for each file. The theme getters go through
 * resolveThemeAttribute, which returns null for an unset attribute, and each getter then picks its
 * own fallback. No state is kept between calls.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MediaUtils {

    /**
     * Only a MaterialShapeDrawable background is touched; any other background, or none, is left
     * alone. The value is written only when it differs, so repeating a call does nothing.
     */
    public static void setBackgroundAlpha(View view, float interpolation) {
        Drawable background = view.getBackground();
        if (!(background instanceof MaterialShapeDrawable)) {
            return;
        }

        MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background;
        if (shapeDrawable.getInterpolation() != interpolation) {
            shapeDrawable.setInterpolation(interpolation);
        }
    }

    /**
     * Adds up the elevation of every View ancestor until the first parent that is not a View. For
     * example, parents at 2 and 4 give 6. Nothing happens when the elevation overlay is off.
     */
    public static void updateElevationOffset(View view, MaterialShapeDrawable drawable) {
        boolean overlayEnabled = drawable.isElevationOverlayEnabled();
        if (overlayEnabled) {
            ViewParent parent = view.getParent();
            float elevationSum = 0.0f;

            while (parent instanceof View) {
                View parentView = (View) parent;
                elevationSum += ViewCompat.getElevation(parentView);
                parent = parent.getParent();
            }

            if (drawable.getParentAbsoluteElevation() != elevationSum) {
                drawable.setParentAbsoluteElevation(elevationSum);
            }
        }
    }

    /**
     * The authority is the package name plus ".provider", so a FileProvider with that authority
     * must be declared; getUriForFile throws IllegalArgumentException for a path outside its
     * configured roots.
     */
    public static void shareImage(String path, Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        String authority = context.getPackageName() + ".provider";
//Making FIle object here
        File media = new File(path);
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, media));
        context.startActivity(Intent.createChooser(share, "Share with..."));
    }

    public static void shareFiles(List<String> videoFiles, Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (String file : videoFiles) {
                //Making FIle object here
                File media = new File(file);
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", media);
                uris.add(uri);
            }

            // Lets the receiving app read the content URIs it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            for (String file : videoFiles) {
                uris.add(Uri.fromFile(new File(file)));
            }
        }

        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, "Share using"));
    }

    /**
     * ROUNDED gives rounded corners, CUT gives cut corners, and any other value falls back to
     * rounded.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        switch (cornerFamily) {
            case CornerFamily.ROUNDED:
                return new RoundedCornerTreatment();
            case CornerFamily.CUT:
                return new CutCornerTreatment();
            default:
                return new RoundedCornerTreatment();
        }
    }

    /**
     * The view's class name goes into the message that getRequiredThemeValue throws when the theme
     * lacks the attribute.
     */
    public static int getThemeValueForView(View view, int attr) {
        return getRequiredThemeValue(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * A fraction of 0 gives startValue and 1 gives endValue; 0.25 from 10 to 20 gives 12.5. Values
     * outside 0..1 extrapolate.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return ((1.0F - fraction) * startValue + fraction * endValue);
    }

    /**
     * Changes the process-wide default locale, then overwrites the configuration of this context's
     * resources in place. It returns the same context, not a new one.
     */
    public static Context setAppLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        return context;
    }

    /**
     * Scales the foreground's own alpha and composites it over the background. For example, a
     * foreground alpha of 200 with alpha 0.5 becomes 100 before blending.
     */
    public static int blendColorWithAlpha(int backgroundColor, int foregroundColor, float alpha) {
        int alphaComponent = Color.alpha(foregroundColor);
        int newAlpha = Math.round(alphaComponent * alpha);
        int newColor = ColorUtils.setAlphaComponent(foregroundColor, newAlpha);
        return ColorUtils.compositeColors(newColor, backgroundColor);
    }

    public static boolean isLayoutRtl(View view) {
        return (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * An absent package throws NameNotFoundException, which becomes false. The returned package
     * info is ignored.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Euclidean distance; (0,0) to (3,4) gives 5.
     */
    public static float distance(float xStart, float yStart, float xEnd, float yEnd) {
        return (float) Math.hypot(xEnd - xStart, yEnd - yStart);
    }

    /**
     * Animates the widget's reveal info toward the given center and radius. From Lollipop on, it
     * also adds a platform circular reveal on the same view, played together with it, so the
     * widget must be a View.
     */
    public static Animator createRevealAnimator(CircularRevealWidget widget, float centerX, float centerY, float endRadius) {
        Animator animator =
                ObjectAnimator.ofObject(
                        widget,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));

        // Older platforms get only the property animation and skip the RevealInfo requirement.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return animator;
        }

        // The current RevealInfo's radius is read now and becomes the platform reveal's start
        // radius.
        CircularRevealWidget.RevealInfo revealInfo = widget.getRevealInfo();
        if (revealInfo == null) {
            // The caller must supply a non-null revealInfo.
            throw new IllegalStateException(
                    "Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;
        Animator shadowRevealAnimator =
                ViewAnimationUtils.createCircularReveal(
                        (View) widget, (int) centerX, (int) centerY, startRadius, endRadius);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, shadowRevealAnimator);
        return set;
    }

    /**
     * A folder is recreated under dstDir with its own name, and each child is copied into it. For
     * example, copying "/a/pics" to "/out" puts "/a/pics/x.jpg" at "/out/pics/x.jpg". Exceptions
     * are printed and not rethrown, so the caller gets no result.
     */
    public static void copyFileOrDirectory(String srcDir, String dstDir, Context context) {
        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());
            if (src.isDirectory()) {
                // list() returns null for an unreadable folder; reading its length then throws,
                // and the outer catch prints it.
                String[] files = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String childSrc = (new File(src, files[i]).getPath());
                    String childDst = dst.getPath();
                    copyFileOrDirectory(childSrc, childDst, context);
                }
            } else {
                try {
                    copyFile(src, dst);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            // Runs for folders as well as files, after their contents are handled, so a scan
            // request goes out for each destination path.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent mediaScanIntent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(dst);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);
                } else {
                    // Before API 19, a media-mounted broadcast for the whole external storage root
                    // stands in for the per-file scan.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing parent folders and the target file are created first. FileOutputStream then
     * truncates any existing target, so an earlier copy is overwritten. Both channels are closed
     * in finally, even when the transfer throws.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            // Closing each channel also closes the stream it came from, so the streams need no
            // separate close.
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * A null path does nothing; any other path is copied into the save folder under the external
     * storage root.
     */
    public static void saveToStatusFolder(String srcFile, Context context) {

        if (srcFile != null) {


            String statusSaverPath =
                    Environment.getExternalStorageDirectory().toString()
                            + "/Cst-Saver/";

            copyFileOrDirectory(srcFile, statusSaverPath, context);
        }
    }

    /**
     * Each file is copied in list order; one failure does not stop the rest, because
     * copyFileOrDirectory catches its own errors.
     */
    public static void saveAllToStatusFolder(List<String> files, Context context) {
        String statusSaverPath =
                Environment.getExternalStorageDirectory().toString()
                        + "/Cst-Saver/";

        for (String file : files) {
            copyFileOrDirectory(file, statusSaverPath, context);
        }

    }

    /**
     * Only a value of type TYPE_INT_BOOLEAN is read, as non-zero meaning true. Any other type, or an
     * attribute that does not resolve, yields fallbackValue.
     */
    public static boolean getThemeBoolean(Context context, int attr, boolean fallbackValue) {
        TypedValue typedValue = resolveThemeAttribute(context, attr);
        boolean value = fallbackValue;
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            value = typedValue.data != 0;
        }
        return value;
    }

    /**
     * Returns the raw data word for any resolved type, so colors, dimensions and ids come back
     * undecoded. Only an unset attribute yields defaultValue.
     */
    public static int getThemeIntOrDefault(Context context, int attr, int defaultValue) {
        TypedValue typedValue = resolveThemeAttribute(context, attr);
        int value;
        if (typedValue != null) {
            value = typedValue.data;
        } else {
            value = defaultValue;
        }

        return value;
    }

    /**
     * Like getThemeIntOrDefault, but an unset attribute throws IllegalArgumentException naming the
     * caller's type and the attribute's resource name.
     */
    public static int getRequiredThemeValue(Context context, int attr, String type) {
        TypedValue typedValue = resolveThemeAttribute(context, attr);

        if (typedValue != null) {
            return typedValue.data;
        }
        throw new IllegalArgumentException(
                String.format(
                        "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        type, context.getResources().getResourceName(attr)));
    }

    /**
     * resolveRefs is true, so an attribute pointing at a reference yields the final value. Null
     * means the theme does not set it.
     */
    public static TypedValue resolveThemeAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        if (theme.resolveAttribute(attr, typedValue, true /* resolveRefs */)) {
            return typedValue;
        }
        return null;
    }

    /**
     * A resource id is loaded through AppCompatResources. If the index has no value, holds a
     * literal color (id 0), or the lookup returns null, the array's own getColorStateList is used
     * instead.
     */
    public static ColorStateList resolveColorStateList(Context context, TintTypedArray attributes, int index) {
        if (!attributes.getWrappedTypeArray().hasValue(index)) {
            return attributes.getColorStateList(index);
        }
        int resourceId = attributes.getWrappedTypeArray().getResourceId(index, 0);
        if (resourceId == 0) {
            return attributes.getColorStateList(index);
        }
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value == null) {
            return attributes.getColorStateList(index);
        }
        return value;
    }

    /**
     * Same fallback order as resolveColorStateList, but on a plain TypedArray.
     */
    public static ColorStateList resolveColorStateListFromArray(Context context, TypedArray a, int index) {
        if (!a.hasValue(index))
            return a.getColorStateList(index);

        int resId = a.getResourceId(index, 0);
        if (resId == 0)
            return a.getColorStateList(index);

        ColorStateList value = AppCompatResources.getColorStateList(context, resId);
        if (value == null)
            return a.getColorStateList(index);

        return value;
    }

    /**
     * Same fallback order, but for drawables: AppCompatResources first for a resource id,
     * otherwise the array's own drawable.
     */
    public static Drawable resolveDrawableFromArray(Context context, TypedArray array, int index) {
        if (!array.hasValue(index)) {
            return array.getDrawable(index);
        }
        int resourceId = array.getResourceId(index, 0);
        if (resourceId == 0) {
            return array.getDrawable(index);
        }
        Drawable value = AppCompatResources.getDrawable(context, resourceId);
        if (value == null) {
            return array.getDrawable(index);
        }

        return value;
    }

    /**
     * Multiplies by display density without rounding; 8dp at density 2.0 gives 16.0px.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A null ConnectivityManager, no active network, or a network that is not connected all count
     * as offline and show a short toast. Only a connected network opens the fixed policy page.
     */
    public static void openPrivacyPolicy(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        if (connected) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://legal.example/terms.html"));
            context.startActivity(intent);
        } else
            Toast.makeText(context, "No interent availabe !", Toast.LENGTH_SHORT).show();
    }

    /**
     * Finds the latest end (start delay plus duration) among the animators; (0,300) and (100,250)
     * give 350.
     */
    public static void playAnimatorsTogether(AnimatorSet set, List<Animator> animators) {
        long totalDuration = 0;
        int animatorCount = animators.size();

        for (int i = 0; i < animatorCount; ++i) {
            Animator animator = animators.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, startDelay + animator.getDuration());
        }

        ValueAnimator spanAnimator = ValueAnimator.ofInt(0, 0);
        spanAnimator.setDuration(totalDuration);
        // A no-op animator of that length is placed first so the set lasts at least that long.
        // This mutates the caller's list, which must therefore allow adds.
        animators.add(0, spanAnimator);
        set.playTogether(animators);
    }

    /**
     * Launches a fixed package by its launch intent.
     */
    public static void openWhatsApp(Context context) {
        try {
            PackageManager pm = context.getPackageManager();

            // Returns null when the package is not installed; startActivity then throws, and the
            // catch prints it.
            Intent launchIntent = pm.getLaunchIntentForPackage("com.whatsapp");

            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks whether a file of this name exists in the save folder; a null name gives false.
     */
    public static boolean isFileAlreadyDownloaded(String fileName) {

        Log.d("img", "FileAlreadyDownloaded: URL= " + fileName);

        if (fileName == null)
            return false;

        String targetPath =
                Environment.getExternalStorageDirectory().toString()
                        + "/Cst-Saver/";


        // The doubled separator is harmless, because File normalises duplicate slashes.
        File targetFile = new File(targetPath + "/" + fileName);

        if (targetFile.exists()) {
            Log.d("img", "FileAlreadyDownloaded: EXIST");
            return true;
        } else {

            Log.d("img", "FileAlreadyDownloaded: " + targetFile.toString());
            return false;
        }

    }

    /**
     * Shares plain text with the app name as subject and a store link built from this package
     * name. Any failure is printed.
     */
    public static void shareApp(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            String shareText = "\nLet me recommend you this application\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            context.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tries the store app's market scheme first. If no activity handles it, the web listing opens
     * instead, and that fallback is not caught.
     */
    public static void openPlayStoreListing(String packageName, Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens a fixed developer page in the store; failures are printed.
     */
    public static void openDeveloperPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null tint or mode gives a null filter. Otherwise the color comes from the drawable's current
     * state, or transparent when no state matches.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    /**
     * Only six integer codes map to modes; any other code, such as 4, returns defaultMode
     * unchanged, even if that is null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int tintMode, PorterDuff.Mode defaultMode) {
        switch (tintMode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}

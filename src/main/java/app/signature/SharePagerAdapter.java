/*
 * Pager adapter that shows a list of image file paths, one page each: the image loaded with Glide,
 * the file name as the toolbar title, and an options button. shareImage draws the bitmap at
 * imageFile over white and saves it as a JPEG in the app's files directory. It then wraps a SEND
 * intent restricted to the com.whatsapp package in a chooser, grants URI permissions, and starts
 * it. imageFile must be non-null when shareImage runs, and nothing in this adapter assigns it.
 */
package app.signature;

import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import androidx.viewpager.widget.PagerAdapter;

public final class SharePagerAdapter extends PagerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public File imageFile;

    public ArrayList images = new ArrayList();
    public SharePagerAdapter( Context context , ArrayList images) {

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.images = images;

        // Reverses the caller's list in place, because the field holds the same reference; e.g.
        // [a, b, c] becomes [c, b, a] for the caller too, and page 0 shows c.
        Collections.reverse(this.images);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The object is the root view returned by instantiateItem, which this cast expects to be a
        // RelativeLayout.
        viewGroup.removeView((RelativeLayout) obj);
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.activity_share_viewer, viewGroup, false);

        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgDisplay);

        // Each entry must be a String path, because the cast here and the File name below both
        // depend on it.
        Glide.with(this.context).load((String) images.get(i)).into(imageView);

        ((MaterialToolbar) inflate.findViewById(R.id.materialToolBar)).setTitle(new File((String) images.get(i)).getName());

        ((FloatingActionButton) inflate.findViewById(R.id.ivOptions)).setOnClickListener(new OptionsClickListener(this ,i));

        // The page adds itself to the container and returns that same view, which isViewFromObject
        // compares by identity.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public final void shareImage() {
        Bitmap decodeFile = BitmapFactory.decodeFile(this.imageFile.getAbsolutePath());
        // decodeFile returns null for unreadable or non-image files, so nothing is written or
        // shared.
        if (decodeFile == null) {
            Toast.makeText(this.context, "Can't share this type of image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Draw the image onto a white background before saving it as JPEG
        Bitmap createBitmap = Bitmap.createBitmap(decodeFile.getWidth(), decodeFile.getHeight(), decodeFile.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        // -1 fills with opaque white, so transparent pixels come out white in the JPEG, which has
        // no alpha channel.
        canvas.drawColor(-1);
        canvas.drawBitmap(decodeFile, 0.0f, 0.0f, null);
        // The copy keeps the source file name inside getFilesDir and overwrites any earlier copy
        // with that name; e.g. sign.png is stored as a JPEG still named sign.png.
        File file = new File(this.context.getFilesDir(), this.imageFile.getName());
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            if (!createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                throw new IOException("JPEG compression failed");
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            // A failed write is logged and shown, and nothing is shared.
            e.printStackTrace();
            Toast.makeText(this.context, "Can't share this image", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri a;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            a = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
        } else {
            a = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setPackage("com.whatsapp");
        intent.putExtra("android.intent.extra.STREAM", a);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent createChooser = Intent.createChooser(intent, "Share Signature");
        // Read and write are granted to every package that can receive the chooser.
        for (ResolveInfo next : this.context.getPackageManager().queryIntentActivities(createChooser, PackageManager.MATCH_DEFAULT_ONLY)) {
            this.context.grantUriPermission(next.activityInfo.packageName, a, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        this.context.startActivity(createChooser);
    }
}

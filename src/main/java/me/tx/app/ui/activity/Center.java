package me.tx.app.ui.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import me.tx.app.network.Http;
import me.tx.app.network.IArrayForm;
import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.utils.DownloadInfo;
import me.tx.app.utils.Downloader;
import me.tx.app.utils.UploadHelper;

/**
 * A screen's services: requests (with a loading view), toasts, images, permissions, downloads and
 * uploads. Every method may be called from any thread; callbacks run on the main thread.
 */
public class Center {

    private final BaseActivity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The latest source asked for each image view, so a late load never overwrites a newer one. */
    private final Map<ImageView, Object> imageSources = new WeakHashMap<>();
    private Dialog loading;
    private int running;

    public Center(BaseActivity activity) {
        this.activity = activity;
    }

    /** POSTs p plus the screen's default params; the reply's data goes to form.sucObj. */
    public void req(String url, ParamList p, final IObjectForm form) {
        post(url, p, new Reply() {
            @Override
            public void suc(Object data) {
                form.sucObj(data instanceof JSONObject ? (JSONObject) data : new JSONObject());
            }

            @Override
            public void failed(int code, String msg) {
                form.failed(code, msg);
            }
        });
    }

    /** POSTs p plus the screen's default params; the reply's data goes to form.sucArray. */
    public void req(String url, ParamList p, final IArrayForm form) {
        post(url, p, new Reply() {
            @Override
            public void suc(Object data) {
                form.sucArray(data instanceof JSONArray ? (JSONArray) data : new JSONArray());
            }

            @Override
            public void failed(int code, String msg) {
                form.failed(code, msg);
            }
        });
    }

    public void toast(final String msg) {
        ui(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadImg(final int res, final ImageView iv) {
        ui(new Runnable() {
            @Override
            public void run() {
                imageSources.remove(iv);
                iv.setImageResource(res);
            }
        });
    }

    /** Loads an absolute http(s) URL. */
    public void loadImg(String url, ImageView iv) {
        load(url, iv);
    }

    /** Sizes the view to height = width * h / w, then loads src (a URL or a File). */
    public void loadImg(Object src, final ImageView iv, final float w, final float h) {
        iv.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = iv.getLayoutParams();
                lp.height = (int) (iv.getWidth() * h / w);
                iv.setLayoutParams(lp);
            }
        });
        load(src, iv);
    }

    /** True when all perms are granted; otherwise asks for them and returns false. */
    public boolean loadPermission(String[] perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, perms, 1);
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches info.url into the folder info.path, sets info.saveLocalPath, records the download,
     * then calls finish; a failure is toasted.
     */
    public void download(final DownloadInfo info, final Downloader.IFinish finish) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = Uri.parse(info.url).getLastPathSegment();
                File file = new File(info.path, name == null ? "download" : name);
                try {
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        Http.get(info.url, out);
                    }
                    info.saveLocalPath = file.getPath();
                    new Downloader(activity).addRecord(info);
                    ui(new Runnable() {
                        @Override
                        public void run() {
                            finish.finish();
                        }
                    });
                } catch (Exception e) {
                    file.delete();
                    toast(Http.error(e).getString("msg"));
                }
            }
        }).start();
    }

    public UploadHelper getUploadHelper() {
        return new UploadHelper();
    }

    private interface Reply {
        void suc(Object data);

        void failed(int code, String msg);
    }

    private void post(final String url, ParamList p, final Reply reply) {
        final List<ParamList.IParam> params = new ArrayList<>(p.list());
        params.addAll(activity.getDefultParam());
        ui(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject env;
                try {
                    env = Http.post(url, "application/x-www-form-urlencoded; charset=UTF-8", Http.form(params));
                } catch (Exception e) {
                    env = Http.error(e);
                }
                final JSONObject result = env;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        int code = result.getIntValue("code");
                        if (code == 0) {
                            reply.suc(result.get("data"));
                        } else if (code == 401) {
                            activity.badtoken();
                        } else {
                            reply.failed(code, result.getString("msg"));
                        }
                    }
                });
            }
        }).start();
    }

    private void showLoading() {
        if (running++ > 0 || activity.isFinishing() || activity.isDestroyed()) return;
        loading = new Dialog(activity);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(activity.getLayoutInflater().inflate(activity.srcLayout(), null));
        loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loading.setCancelable(false);
        RotateAnimation spin = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        loading.findViewById(activity.srcImgId()).startAnimation(spin);
        loading.show();
    }

    private void hideLoading() {
        if (--running > 0 || loading == null) return;
        if (loading.isShowing() && !activity.isDestroyed()) loading.dismiss();
        loading = null;
    }

    /** Shows placeholder, reads src (URL or File) off the main thread, then sets the bitmap. */
    private void load(final Object src, final ImageView iv) {
        ui(new Runnable() {
            @Override
            public void run() {
                imageSources.put(iv, src);
                iv.setImageResource(activity.defultLoading());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        try {
                            if (src instanceof File) {
                                bitmap = BitmapFactory.decodeFile(((File) src).getPath());
                            } else if (src != null && !src.toString().isEmpty()) {
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                Http.get(src.toString(), bytes);
                                bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
                            }
                        } catch (Exception ignored) {
                            // bitmap stays null: the error image is shown.
                        }
                        final Bitmap result = bitmap;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (imageSources.get(iv) != src) return;
                                imageSources.remove(iv);
                                if (result != null) iv.setImageBitmap(result);
                                else iv.setImageResource(activity.defultError());
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /** Runs r now on the main thread, or posts it there from another thread. */
    private void ui(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }
}

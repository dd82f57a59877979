/*
 * Both shareUrl overloads first check that WeChat is installed, showing a toast and stopping if
 * not. Both then end in send, which wraps the address in a webpage message with a title, a
 * description and an optional thumbnail, and hands it to the application's WeChat API. The
 * image-address overload loads the thumbnail on a new thread and posts send back to the main
 * thread. toThumb scales and compresses the picture before it is attached.
 */
package com.garderio.anxinzhuang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.garderio.anxinzhuang.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat: scene 0 a friend's chat, 1 Moments. The thumbnail is a drawable
 * resource or an image address (loaded off the main thread).
 */
public class ShareUtil {
    private static final int THUMB_SIZE = 120;

    public static void shareUrl(Context context, String url, String title, String description, int thumbRes, int scene) {
        if (!checkWx(context)) {
            return;
        }
        send(url, title, description, BitmapFactory.decodeResource(context.getResources(), thumbRes), scene);
    }

    public static void shareUrl(Context context, String url, String title, String description, String thumbUrl, int scene) {
        if (!checkWx(context)) {
            return;
        }
        // The application context outlives the calling screen while the thread runs.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap thumb;
            try {
                // The Glide request blocks this thread until the 120-pixel bitmap arrives; any
                // failure leaves thumb null, and the page is still shared without a picture.
                thumb = Glide.with(app).asBitmap().load(GlideUtils.server(thumbUrl)).submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception e) {
                thumb = null;
            }
            Bitmap image = thumb;
            main.post(() -> send(url, title, description, image, scene));
        }).start();
    }

    private static boolean checkWx(Context context) {
        if (!MyApplication.isWeixinAvilible(context)) {
            ToastUtil.toast("您还没有安装微信");
            return false;
        }
        return true;
    }

    private static void send(String url, String title, String description, Bitmap thumb, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = toThumb(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each request's transaction name distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 picks Moments; any other value, 0 included, sends to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstance().registerWx().sendReq(req);
    }

    /** WeChat takes a thumbnail of at most 32 KB. */
    private static byte[] toThumb(Bitmap bitmap) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        // Quality goes 90, 70, 50, 30; the loop stops once the JPEG is within 32 KB or after the
        // pass at 30, and returns the last attempt either way.
        do {
            out.reset();
            small.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 20;
        } while (out.size() > 32 * 1024 && quality > 10);
        return out.toByteArray();
    }
}

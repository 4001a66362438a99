package app.wallpaper.store.helper;

import android.graphics.Bitmap;

import com.garrenor.wallpaper.entity.HomeRVItem;
import com.garrenor.wallpaper.fragment.HomeFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one asset picture, scaled, off the main thread and hands it to the observer as a grid item.
 */
public class WallpaperLoader {

    public static void load(String path, int type, int width, int height, Observer<HomeRVItem> observer) {
        Observable.create((ObservableEmitter<Bitmap> emitter) -> {
            emitter.onNext(HomeFragment.loadAssetBitmap(path, width, height));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bitmap -> new HomeRVItem(bitmap, path, false, type))
                .subscribe(observer);
    }
}

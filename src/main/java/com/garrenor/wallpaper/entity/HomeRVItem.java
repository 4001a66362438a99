/*
 * Holds one grid cell's data: a decoded bitmap, its asset path, whether it is a favourite, and a
 * category number. It can be written to a Parcel and rebuilt through CREATOR, so a whole item can
 * be passed as a route extra.
 */
package com.garrenor.wallpaper.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class HomeRVItem implements Parcelable {
    //图像
    public Bitmap bitmap;
    //图像路径
    public String path;
    //是否收藏
    public boolean selected;
    // 图像类型
    public int type;

    public HomeRVItem(Bitmap bitmap, String path, boolean selected,int type) {
        this.bitmap = bitmap;
        this.path = path;
        this.selected = selected;
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor reads them back in that
        // same order; adding a field means changing both methods.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.path);
        // The boolean is stored as one byte, 1 for true, and any nonzero byte is read back as
        // true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    public HomeRVItem(Parcel in) {
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.path = in.readString();
        this.selected = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<HomeRVItem> CREATOR = new Parcelable.Creator<HomeRVItem>() {
        @Override
        public HomeRVItem createFromParcel(Parcel source) {
            return new HomeRVItem(source);
        }

        @Override
        public HomeRVItem[] newArray(int size) {
            return new HomeRVItem[size];
        }
    };
}

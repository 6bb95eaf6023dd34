/*
 * Carries a trade id between screens as a Parcelable. The protected constructor reads back exactly
 * what writeToParcel writes, so the two must keep the same fields in the same order.
 */
package com.dratatia.median.darkwebjy.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The trade a chat was opened from ("KEY_TRADE_DETAIL").
 */
public class TradeDetail implements Parcelable {

    public String tradeId;

    public TradeDetail() {
    }

    protected TradeDetail(Parcel in) {
        tradeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild a TradeDetail from a parcel. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<TradeDetail> CREATOR = new Creator<TradeDetail>() {
        @Override
        public TradeDetail createFromParcel(Parcel in) {
            return new TradeDetail(in);
        }

        @Override
        public TradeDetail[] newArray(int size) {
            return new TradeDetail[size];
        }
    };
}

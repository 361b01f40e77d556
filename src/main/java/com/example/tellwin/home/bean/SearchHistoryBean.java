/*
 * Stores one search history entry, a key and the time it was recorded, as a database row and as an
 * Android Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: id, then searchKey, then recordDate. A Parcel is read back in the order it was written.
 */
package com.example.tellwin.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.util.Date;

/**
 * 描述：数据库历史搜索存储实体类型
 */

public class SearchHistoryBean implements Parcelable {

    /**
     * AUTO_INCREMENT leaves the id for the database to assign on insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private String searchKey;
    private Date recordDate;


    public SearchHistoryBean() {

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    @Override
    public String toString() {
        return "SearchHistoryBean{" +
                ", searchKey='" + searchKey + '\'' +
                ", recordDate=" + recordDate +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.searchKey);
        // A Parcel cannot hold a null long, so a null date is written as -1, and the constructor
        // below maps -1 back to null.
        dest.writeLong(this.recordDate != null ? this.recordDate.getTime() : -1);
    }

    protected SearchHistoryBean(Parcel in) {
        this.id = in.readInt();
        this.searchKey = in.readString();
        long tmpRecordDate = in.readLong();
        this.recordDate = tmpRecordDate == -1 ? null : new Date(tmpRecordDate);
    }

    /**
     * Android builds instances from a Parcel through this static CREATOR; newArray only allocates
     * an empty array of the given size.
     */
    public static final Parcelable.Creator<SearchHistoryBean> CREATOR = new Parcelable.Creator<SearchHistoryBean>() {
        @Override
        public SearchHistoryBean createFromParcel(Parcel source) {
            return new SearchHistoryBean(source);
        }

        @Override
        public SearchHistoryBean[] newArray(int size) {
            return new SearchHistoryBean[size];
        }
    };
}

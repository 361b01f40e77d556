/*
 * Lists share records in pages: getShareRecord loads the first page and loadMore the next, each
 * with its own callback so the view can replace or append.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.ShareRecordBean;

import java.util.List;

public interface ShareRecordContract {
    interface View extends BaseContract.BaseView{

        void shareRecordResult(List<ShareRecordBean> shareRecords);
        void loadMoreResult(List<ShareRecordBean> shareRecords);
    }
    interface Presenter <T> extends BaseContract.BasePresenter<T> {
        void getShareRecord();
        void loadMore();
    }
}

/*
 * Pairs a work-upload screen with its presenter in two steps: uploadFile sends a local path and
 * yields a file URL, and participateActivity takes such a URL with the activity id.
 */
package com.example.tellwin.home.contract;

import com.example.tellwin.base.BaseContract;

public interface UploadWorkContract {

    interface View extends BaseContract.BaseView{
        void participateActivityResult();

        void uploadFileResult(String fileUrl);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * 上传作品
         * @param activiteId
         * @param fileUrl
         */
        void participateActivity(String activiteId,String fileUrl);

        void uploadFile(String filePath);

    }
}

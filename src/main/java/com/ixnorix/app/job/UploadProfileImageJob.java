package com.ixnorix.app.job;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.utils.FileUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UploadProfileImageJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(UploadProfileImageJob.class);

    private final File path;
    private final String signedUrl;
    private final String picUrl;
    private final String contentType;

    public UploadProfileImageJob(File path, String signedUrl, String picUrl, String contentType) {
        super(new Params(Priority.HIGH));
        this.path = path;
        this.signedUrl = signedUrl;
        this.picUrl = picUrl;
        this.contentType = contentType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        boolean uploadSuccessful = uploadFile(signedUrl, path, contentType, null);
        if (uploadSuccessful) {
            publishResult(picUrl, null);
        } else {
            publishResult(null, ErrorModel.defaultUnknownError());
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void onCancel() {
        publishResult(null, ErrorModel.defaultUnknownError());
    }

    private void publishResult(String picUrl, ErrorModel error) {
        AppDelegate.get().getEventBus().postSticky(new Events.UploadProfilePicStickyEvent(picUrl, error));
    }

    private boolean uploadFile(String signedUrl, File path, String contentType, String picUrl) throws IOException {
        // The code to upload the entire file. This can throw an exception, if any.
        return FileUtils.uploadProfileFile(signedUrl, path, contentType, null);
    }


    /**
     * This method can be used to upload the contents by parts, this is done when the file size is
     * larger then the defined buffer.
     *
     * @param signedUrl the signed upload url
     * @param path  the file path
     * @param contentType content type
     * @param pictureUrl the picture url
     * @return true if the file was uploaded
     * @throws IOException thrown if the file can not be read
     */
    public boolean uploadByParts(String signedUrl, String path, String contentType, String pictureUrl) throws IOException {
        FileInputStream fis = new FileInputStream(path);
        try {

        final File imageFile = new File(path);
        final long fileSize = imageFile.length();

        // The chunk size to use to upload the file by pieces.
        long total = 0;
        byte[] data;
        int byteRead;
        long size = 1024 * 256L;

        while (total < fileSize) {
            if (total + size < fileSize) {
                data = new byte[(int) size];
            } else {
                data = new byte[(int) (fileSize - total)];
            }

            byteRead = fis.read(data);
            // The offset passed is where this chunk starts.
            FileUtils.uploadData(signedUrl, data, contentType, null, fileSize, total);

            total = total + byteRead;
        }
        return true;
        } finally {
            fis.close();
        }
    }
}

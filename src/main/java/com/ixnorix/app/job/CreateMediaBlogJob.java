/*
 * Queues a request that creates a media blog post and reports the result as a sticky
 * CreateMediaBlogEvent on the app event bus, with a null error meaning success. Jobs in the
 * "create_media_blog" group are run one after another by the job queue.
 */
package com.ixnorix.app.job;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Job to create a media blog post.
 */
public class CreateMediaBlogJob extends BaseRetrofitJob<ResponseViews.BaseResponseView> {
    private static final LogFactory.Log log = LogFactory.getLog(CreateMediaBlogJob.class);

    private String title;
    private String content;
    private String videoUrl;
    private String imageUrl;
    private String postType;
    private String mimeType;
    private String category;
    private String vimeoVideoId;
    private int width;
    private int height;


    /**
     * The parameter names differ from the fields: defaultYoutubeId is kept as videoUrl,
     * thumbnailUrl as imageUrl, and type as postType, so callers must follow the signature's
     * order.
     */
    public CreateMediaBlogJob(String title, String content, String defaultYoutubeId, String thumbnailUrl, String type, String mimeType, String category, String vimeoVideoId, int width, int height) {
        super(new Params(Priority.HIGH).groupBy("create_media_blog"));
        this.content = content;
        this.title = title;
        this.videoUrl = defaultYoutubeId;
        this.imageUrl = thumbnailUrl;
        this.postType = type;
        this.mimeType = mimeType;
        this.category = category;
        this.width = width;
        this.height = height;
        this.vimeoVideoId = vimeoVideoId;
    }

    @Override
    protected Call<ResponseViews.BaseResponseView> call() {
        // The body is built when the job runs, not when it is created, so the name, user name,
        // email and profile image come from whichever user is current at run time. The title is
        // passed twice, in the first and third positions.
        return AppDelegate.get().getApiFactory().getBlogApi().createMediaBlog(
                new RequestBody.CreateMediaBlogBody(title, content, title, videoUrl, imageUrl, postType, mimeType, category, vimeoVideoId, AppDelegate.get().getCurrentUser().getName(), 
                        AppDelegate.get().getCurrentUser().getUserName(), AppDelegate.get().getCurrentUser().getEmail(), width, height, AppDelegate.get().getCurrentUser().getProfileImageUrl()));
    }

    @Override
    protected void onSuccess(ResponseViews.BaseResponseView createSurveyResponseView) {
        log.debug("onSuccess " + createSurveyResponseView);
        // Any non-null body counts as success; its contents are not inspected.
        if (createSurveyResponseView != null) {
            publishResults(null);
        } else {
            publishResults(ErrorModel.defaultUnknownError());
        }
    }

    @Override
    protected void onFailure(ErrorModel error, Response<ResponseViews.BaseResponseView> response) {
        publishResults(error);
    }

    @Override
    protected void onCancel() {
        // A null response from the base class also arrives here, so it reports the generic unknown
        // error too.
        publishResults(ErrorModel.defaultUnknownError());
    }

    private void publishResults(ErrorModel error) {
        // postSticky keeps the latest event on the bus, so a screen that subscribes after the job
        // finishes still receives the result.
        AppDelegate.get().getEventBus().postSticky(new Events.CreateMediaBlogEvent(error));
    }
}

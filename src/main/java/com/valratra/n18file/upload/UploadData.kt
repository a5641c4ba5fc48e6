/*
 * Picks stories from a view model's stored data and sorts their attached media into upload and
 * compression lists. It also writes an edited media entry back to its story. getLatestNode waits
 * for the first LiveData emission of getAllData. getStoryList keeps only dashboard stories, and
 * getAllMediaList flattens their media. The compress and upload filters then split that flat list.
 * Each suspend method reloads through this chain, while each list-taking overload works on a list
 * the caller already holds. previewViewModel is the one shared state; it is bound by
 * initPreviewModel and used for reading and upserting.
 */
package com.valratra.n18file.upload

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class UploadData {

    /**
     * Set only by initPreviewModel. updatePreviewDataDB reads it through a safe call, so an upsert
     * happens only after initPreviewModel has run on this instance.
     */
    private var previewViewModel: PreviewViewModel? = null


    /**
     * Only the first call binds a view model; later calls with another activity keep that first
     * instance.
     */
    fun initPreviewModel(context: FragmentActivity) {
        if (previewViewModel == null) {
            previewViewModel = ViewModelProviders.of(context).get(PreviewViewModel::class.java)
        }
    }

    suspend fun getLatestNode(context: FragmentActivity): ArrayList<PreviewDataModel> {
        initPreviewModel(context)

        var storyArrayList: ArrayList<PreviewDataModel> = ArrayList()
        // Completing an already completed deferred does nothing, so later emissions only refill
        // the list and never resume this call again.
        val loaded = CompletableDeferred<Unit>()
        // The observer is tied to the activity's lifecycle and refills this same list on every
        // emission of getAllData, so the returned list keeps changing after this function returns;
        // each emission replaces the whole content. The function returns once the first emission
        // has filled it.
        previewViewModel?.getAllData()?.observe(context, { stories ->
            run {
                storyArrayList.clear()
                storyArrayList.addAll(stories)
                loaded.complete(Unit)
            }
        })

        loaded.await()
        return storyArrayList
    }

    // Returns once the stories have been loaded and filtered
    suspend fun getStoryList(context: FragmentActivity): ArrayList<PreviewDataModel> {
        val uploadList: ArrayList<PreviewDataModel> = ArrayList()
        var allData: ArrayList<PreviewDataModel> = ArrayList()

        // A LiveData observer is registered from getLatestNode, and that registration must happen
        // on the main thread.
        withContext(Dispatchers.Main) {
            allData = async {
                getLatestNode(context)
            }.await()
            if (allData.isNotEmpty() && allData.size > 0) {
                for (item in allData) {
                    // The match is exact and case-sensitive: "DASHBOARD_DB" is kept and
                    // "dashboard_db" is dropped. uploadList is a fresh list, so later emissions do
                    // not change it.
                    if (item.fromPage.equals("DASHBOARD_DB")) {
                        uploadList.add(item)
                    }
                }
            }
        }

        return uploadList
    }

    /**
     * Flattens the media of every dashboard story into one list. It writes the owning story's
     * post_id into each media object in place, which changes the shared objects: a story "p1" with
     * two files yields two entries that both carry post_id "p1".
     */
    suspend fun getAllMediaList(context: FragmentActivity): ArrayList<UploadMediaModel> {
        val storyList: ArrayList<PreviewDataModel> = getStoryList(context)
        val mediaList = ArrayList<UploadMediaModel>()

        if (storyList.isNotEmpty() && storyList.size > 0) {
            for (item in storyList) {
                if (item.localMedia != null && item.localMedia!!.size > 0) {
                    for (media in item.localMedia!!) {
                        media.post_id = item.post_id
                        mediaList.add(media)
                    }
                }
            }
        }
        return mediaList
    }

    /**
     * Does the same flattening as the suspend version, but on a list the caller supplies, without
     * loading anything.
     */
    fun getAllMediaList(storyList: ArrayList<PreviewDataModel>): ArrayList<UploadMediaModel> {
        val mediaList = ArrayList<UploadMediaModel>()

        if (storyList.isNotEmpty() && storyList.size > 0) {
            for (item in storyList) {
                if (item.localMedia != null && item.localMedia!!.size > 0) {
                    for (media in item.localMedia!!) {
                        media.post_id = item.post_id
                        mediaList.add(media)
                    }
                }
            }
        }
        return mediaList
    }

    /**
     * Keeps videos that need compressing. mediaType is matched without regard to case, and
     * resolution must not be exactly "Default": ("VIDEO", "720p") is kept, ("Video", "Default") is
     * not. A null mediaType throws at the !! operator.
     */
    suspend fun getCompressMediaList(context: FragmentActivity): ArrayList<UploadMediaModel> {
        val mediaList = getAllMediaList(context)
        val compressMediaList = ArrayList<UploadMediaModel>()

        if (mediaList.isNotEmpty() && mediaList.size > 0) {
            for (i in 0 until mediaList.size) {
                if (mediaList[i].mediaType!!.equals("Video", true) && !mediaList[i].resolution.equals("Default")) {
                    compressMediaList.add(mediaList[i])
                }
            }
        }
        return compressMediaList
    }

    fun getCompressMediaList(mediaList: ArrayList<UploadMediaModel>): ArrayList<UploadMediaModel> {
        val compressMediaList = ArrayList<UploadMediaModel>()

        if (mediaList.isNotEmpty() && mediaList.size > 0) {
            for (i in 0 until mediaList.size) {
                if (mediaList[i].mediaType!!.equals("Video", true) && !mediaList[i].resolution.equals("Default")) {
                    compressMediaList.add(mediaList[i])
                }
            }
        }
        return compressMediaList
    }

    /**
     * Complements getCompressMediaList. Non-videos always pass, and videos pass only with
     * resolution "Default". Together the two lists split each media list with no overlap.
     */
    suspend fun getUploadMediaList(context: FragmentActivity): ArrayList<UploadMediaModel> {
        val mediaList = getAllMediaList(context)
        val uploadMediaList = ArrayList<UploadMediaModel>()

        if (mediaList.isNotEmpty() && mediaList.size > 0) {
            for (i in 0 until mediaList.size) {
                if (mediaList[i].mediaType!!.equals("Video", true)) {
                    if (mediaList[i].resolution.equals("Default")) {
                        uploadMediaList.add(mediaList[i])
                    }
                } else {
                    uploadMediaList.add(mediaList[i])
                }
            }
        }
        return uploadMediaList
    }

    fun getUploadMediaList(mediaList: ArrayList<UploadMediaModel>): ArrayList<UploadMediaModel> {
        val uploadMediaList = ArrayList<UploadMediaModel>()

        if (mediaList.isNotEmpty() && mediaList.size > 0) {
            for (i in 0 until mediaList.size) {
                if (mediaList[i].mediaType!!.equals("Video", true)) {
                    if (mediaList[i].resolution.equals("Default")) {
                        uploadMediaList.add(mediaList[i])
                    }
                } else {
                    uploadMediaList.add(mediaList[i])
                }
            }
        }
        return uploadMediaList
    }

    /**
     * Rebuilds the media list of one post. Entries with latestData's post_id are kept, and the one
     * whose fileUri also matches is replaced by latestData. For media A and B of "p1" and a
     * latestData for B, the result is [A, latestData]. If latestData's fileUri is absent, it is
     * not added.
     */
    suspend fun updateMediaList(storyId: String, latestData: UploadMediaModel, context: FragmentActivity) {
        val storyList: ArrayList<PreviewDataModel> = getStoryList(context)
        val mediaList = ArrayList<UploadMediaModel>()

        if (storyList.isNotEmpty() && storyList.size > 0) {
            val allMediaList: ArrayList<UploadMediaModel> = getAllMediaList(storyList)

            if (allMediaList.isNotEmpty() && allMediaList.size > 0) {
                for (media in allMediaList) {
                    // The post is chosen by latestData.post_id, while updatePreviewDataDB looks up
                    // the story by storyId, so the two must name the same post for the change to
                    // land.
                    if (media.post_id.equals(latestData.post_id) && media.fileUri.equals(latestData.fileUri)) {
                        mediaList.add(latestData)
                    } else {
                        if (media.post_id.equals(latestData.post_id)) {
                            mediaList.add(media)
                        }
                    }
                }
                // update file to Preview story and file in DB
                if (mediaList.size > 0) {
                    updatePreviewDataDB(storyId, mediaList, storyList)
                }
            }
        }
    }

    /**
     * Applies the same rebuild to a caller-held story list. It does not call initPreviewModel, so
     * the upsert is skipped unless an earlier call has bound the view model.
     */
    fun updateMediaList(storyId: String, latestData: UploadMediaModel, storyList: ArrayList<PreviewDataModel>) {
        val mediaList = ArrayList<UploadMediaModel>()

        if (storyList.isNotEmpty() && storyList.size > 0) {
            val allMediaList: ArrayList<UploadMediaModel> = getAllMediaList(storyList)

            if (allMediaList.isNotEmpty() && allMediaList.size > 0) {
                for (media in allMediaList) {
                    if (media.post_id.equals(latestData.post_id) && media.fileUri.equals(latestData.fileUri)) {
                        mediaList.add(latestData)
                    } else {
                        if (media.post_id.equals(latestData.post_id)) {
                            mediaList.add(media)
                        }
                    }
                }
                // update file to Preview story and file in DB
                if (mediaList.size > 0) {
                    updatePreviewDataDB(storyId, mediaList, storyList)
                }
            }
        }
    }

    /**
     * Changes the matching story objects inside storyList in place, so callers holding that list
     * see the new localMedia even when no upsert happens.
     */
    private fun updatePreviewDataDB(
        storyId: String,
        mediaList: ArrayList<UploadMediaModel>,
        storyList: ArrayList<PreviewDataModel>
    ) {
        var previewDataModel: PreviewDataModel? = null

        // With no story matching storyId, previewDataModel stays null and nothing is upserted;
        // with several matches, all get mediaList and the last one is upserted.
        for (story in storyList) {
            if (story.post_id == storyId) {
                story.localMedia = null
                story.localMedia = mediaList
                previewDataModel = story
            }
        }
        previewDataModel?.let { previewViewModel?.upsert(it) }
    }
}

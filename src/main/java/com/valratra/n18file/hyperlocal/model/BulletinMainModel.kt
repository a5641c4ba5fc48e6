/*
 * BulletinMainModel is a mutable record of a bulletin and its media, moderation, video and gallery
 * details, and it can be passed through an Android Parcel. writeToParcel writes every constructor
 * property in one fixed order, and CREATOR.createFromParcel reads them back in that same order to
 * rebuild the object. Each nullable value or list is written after an int presence flag. Each list
 * is written as its size followed by its elements, and each element is written and read by its own
 * type's Parcelable code. The two methods must change together: adding, removing or reordering a
 * field in one without the other shifts every later read.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

import com.valratra.n18file.reportstory.model.UploadMediaModel
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so BulletinMainModel() builds an empty record. As a data class,
 * its equals, hashCode and copy cover all of these constructor properties. copy shares the same
 * list and child objects rather than duplicating them.
 */
data class BulletinMainModel(
    var _id: Int=0,
    var author: Int=0,
    var bulletin_id: Int=0,
    var bulletin_type: String="",
    var bulletin_types: String="",
    var categories: ArrayList<BulletinCategoryModel>? = null,
    var category: String="",
    var chat_count: Int=0,
    var cms_auto_id: String="",
    var concern: List<BulletinConcernModel>?=null,
    var created_at: String="",
    var credits: String="",
    var description: String="",
    var english_title: String="",
    var excerpt: String="",
    var seo_description: String="",
    var feedback: String="",
    var state: String="",
    var district: String="",
    var fileto: String="",
    var flag: String="",
    var tags: String="",
    var locationAutoDetected: Int=0,
    var language: String="",
    var location: String="",
    var news_type: String="",
    var parent_category: String="",
    var post_id: Int=0,
    var post_status: String="",
    var post_type: String="",
    var setas: String="",
    var source: String="",
    var title: String="",
    var updated_at: String="",
    var url: String="",
    var video_content: String="",
    var video_quality: String="",
    var video_path: List<BulletinVideoPathModel>? = null,
    var media: List<String> = arrayListOf<String>(),
    var localMedia: ArrayList<UploadMediaModel>? = null,
    var metadataFilled:  Int = 0,
    var status: Int? = 0,
    var message: String="",
    var img_url: String="",
    var user: BulletinUserModel? = null,
    var edited_by: String="",
    var hash_tags: String="",
    var hash_tags_s: String="",
    var yt_tags: String="",
    var yt_tags_s: String="",
    var bulletin_time: String="",
    var cat: ArrayList<Int>? = null,
    var creation_time:String? = null,
    var feature_img:String? = null,
    var isTextStory: Boolean? = false,
    var img_caption: String = "",
    var img_source: String = "",
    var display_headline: String = "",
    var send_to_youtube:String="",
    var editlock_user_id:Int? = 0,
    var editlock_datetime:String="",
    var addmore_media: List<MultiMediaListResponse>? = null,
    var violation_count:Int? = 0,
    var modration_web_url:String="",
    var orchestrator_response_video_t:String="",
    var project_name:String="",
    var aspect_ratio:String="",
    var social_img_s:String="",
    var videoDetail_filename:String="",
    var videoDetail_duration:Int? = 0,
    var videoDetail_width:Int? = 0,
    var videoDetail_height:Int? = 0,
    var isSubmitted: Boolean? = false,
    var errorResponse: ArrayList<BulletinErrorRespModel>? = arrayListOf(),
    var processStatus: ArrayList<BulletinProcessStatusModel>? = arrayListOf(),
    var isAlbumStory: Boolean? = false,
    var photo_gallery_json_ss: ArrayList<AlbumStory>? = arrayListOf(),
    var photo_gallery: ArrayList<AlbumStory>? = arrayListOf(),
    var isFinalSubmitCalled: Boolean?=false
    ,var permalink: ArrayList<Permalink>? = arrayListOf()
): Parcelable {

    // Nullable values are preceded by a presence flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The first three fields are plain Ints written without a flag, so the reader must begin
        // with exactly three readInt calls.
        parcel.writeInt(_id)
        parcel.writeInt(author)
        parcel.writeInt(bulletin_id)
        parcel.writeString(bulletin_type)
        parcel.writeString(bulletin_types)
        // A list here becomes three parts: a flag, a size, then each element. With two categories
        // the parcel gets 1, 2 and then the bytes of both elements. A null list writes a single 0.
        // An empty list writes 1 and then 0, so it reads back as empty and not as null.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories!!.size)
            for (i in categories!!) {
                // The element's own writeToParcel decides how many bytes it takes.
                // BulletinCategoryModel.CREATOR must consume exactly those bytes, or every field
                // after categories is misread.
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(category)
        parcel.writeInt(chat_count)
        parcel.writeString(cms_auto_id)
        if (concern == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(concern!!.size)
            for (i in concern!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(created_at)
        parcel.writeString(credits)
        parcel.writeString(description)
        parcel.writeString(english_title)
        parcel.writeString(excerpt)
        parcel.writeString(seo_description)
        parcel.writeString(feedback)
        parcel.writeString(state)
        parcel.writeString(district)
        parcel.writeString(fileto)
        parcel.writeString(flag)
        parcel.writeString(tags)
        // locationAutoDetected is a non-null Int between string fields, so it has no flag. The
        // reader's readInt must stay at this same position.
        parcel.writeInt(locationAutoDetected)
        parcel.writeString(language)
        parcel.writeString(location)
        parcel.writeString(news_type)
        parcel.writeString(parent_category)
        parcel.writeInt(post_id)
        parcel.writeString(post_status)
        parcel.writeString(post_type)
        parcel.writeString(setas)
        parcel.writeString(source)
        parcel.writeString(title)
        parcel.writeString(updated_at)
        parcel.writeString(url)
        parcel.writeString(video_content)
        parcel.writeString(video_quality)
        if (video_path == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(video_path!!.size)
            for (i in video_path!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        // media gets no extra flag because writeStringList records its own count. The reader pairs
        // it with createStringArrayList.
        parcel.writeStringList(media)
        if (localMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(localMedia!!.size)
            for (i in localMedia!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        // metadataFilled is a non-null Int and is written bare. The status field right after it is
        // nullable and takes a flag.
        parcel.writeInt(metadataFilled)
        // A nullable Int takes one int when null and two otherwise. status = null writes 0, and
        // status = 5 writes 1, 5. The reader checks the first int before reading the value.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(message)
        parcel.writeString(img_url)
        // user is a single object, not a list, so only the flag comes before its payload, with no
        // size. The reader gives this payload to BulletinUserModel.CREATOR.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user?.writeToParcel(parcel, flags)
        }
        parcel.writeString(edited_by)
        parcel.writeString(hash_tags)
        parcel.writeString(hash_tags_s)
        parcel.writeString(yt_tags)
        parcel.writeString(yt_tags_s)
        parcel.writeString(bulletin_time)

        // The category ids are written as raw ints after the flag and size, with no per-element
        // Parcelable call. The list [3, 7] becomes 1, 2, 3, 7.
        if (cat== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cat!!.size)
            for (i in cat!!) {
                parcel.writeInt(i)
            }
        }

        // These two nullable strings do not use the presence flag. writeString can hold null
        // itself, and the reader keeps readString's result without a "" fallback, so a null here
        // reads back as null.
        parcel.writeString(creation_time)
        parcel.writeString(feature_img)
        // A nullable Boolean is written as two ints: the flag, then 1 for true or 0 for false.
        // isTextStory = false writes 1, 0, and null writes just 0. The reader turns the second int
        // back into a Boolean with != 0.
        if (isTextStory== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTextStory==true) 1 else 0)
        }
        parcel.writeString(img_caption)
        parcel.writeString(img_source)
        parcel.writeString(display_headline)
        parcel.writeString(send_to_youtube)
        // editlock_user_id uses the same flag-then-value layout as status. The reader turns a
        // leading 0 back into null.
        if (editlock_user_id== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(editlock_user_id!!)
        }
        parcel.writeString(editlock_datetime)
        // addmore_media follows the list layout. Its elements come back through
        // MultiMediaListResponse.CREATOR, and the reader builds them as an ArrayList even though
        // the property type is List.
        if (addmore_media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addmore_media!!.size)
            for (i in addmore_media!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (violation_count== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(violation_count!!)
        }
        // The six strings from modration_web_url to videoDetail_filename are non-null and have no
        // flags. Their order here must match the named arguments in createFromParcel.
        parcel.writeString(modration_web_url)
        parcel.writeString(orchestrator_response_video_t)
        parcel.writeString(project_name)
        parcel.writeString(aspect_ratio)
        parcel.writeString(social_img_s)
        parcel.writeString(videoDetail_filename)
        // duration, width and height each have their own flag and value. They are all Int? and are
        // read with the same expression, so swapping two of them on only one side would not fail.
        // It would quietly put the values in the wrong fields.
        if (videoDetail_duration== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoDetail_duration!!)
        }
        if (videoDetail_width== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoDetail_width!!)
        }
        if (videoDetail_height== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoDetail_height!!)
        }
        if (isSubmitted== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSubmitted==true) 1 else 0)
        }

        // errorResponse defaults to an empty list, which writes 1, 0. A list set to null writes 0
        // and reads back as null, not as the empty default.
        if (errorResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorResponse!!.size)
            for (i in errorResponse!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (processStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(processStatus!!.size)
            for (i in processStatus!!) {
                i.writeToParcel(parcel, flags)
            }
        }

        // isAlbumStory uses the nullable Boolean layout: a flag, then 1 or 0.
        if (isAlbumStory== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAlbumStory==true) 1 else 0)
        }
        // photo_gallery_json_ss and photo_gallery have the same element type, AlbumStory. If their
        // order differed between writer and reader, the two lists would simply swap without any
        // error.
        if (photo_gallery_json_ss == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photo_gallery_json_ss!!.size)
            for (i in photo_gallery_json_ss!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (photo_gallery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photo_gallery!!.size)
            for (i in photo_gallery!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (isFinalSubmitCalled== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFinalSubmitCalled==true) 1 else 0)
        }

        // permalink is the last field written. Its elements are read back through the creator that
        // kotlinx.parcelize finds for Permalink.
        if (permalink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(permalink!!.size)
            for (i in permalink!!) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    // A return value of 0 reports no special contents, such as file descriptors, in this object's
    // parcel data.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR exposes it as the static CREATOR field. The Android
    // framework looks for that field when it rebuilds this type from a Parcel.
    companion object CREATOR : Parcelable.Creator<BulletinMainModel> {
        override fun createFromParcel(parcel: Parcel): BulletinMainModel {
            // Kotlin evaluates arguments in the order they appear at the call site, even when they
            // are named. So the order of the arguments below is the order in which the parcel is
            // read, and it must mirror writeToParcel. The ?: "" fallbacks keep the non-null String
            // properties from ever holding null.
            return BulletinMainModel(
                _id = parcel.readInt(),
                author = parcel.readInt(),
                bulletin_id = parcel.readInt(),
                bulletin_type = parcel.readString() ?: "",
                bulletin_types = parcel.readString() ?: "",
                categories = if (parcel.readInt() != 0) {
                    // This int is read only after the flag was non-zero, because a null list
                    // writes nothing past its flag. The size also sets the ArrayList's starting
                    // capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<BulletinCategoryModel>(size)
                    for (i in 0 until size) {
                        // Each call moves the parcel's read position past one whole element, so
                        // the loop runs exactly size times. Reading one element too many or too
                        // few would shift every field after this list.
                        list.add(BulletinCategoryModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                category = parcel.readString() ?: "",
                chat_count = parcel.readInt(),
                cms_auto_id = parcel.readString() ?: "",
                concern = if (parcel.readInt() != 0) {
                    // concern is read with the same flag, size and elements sequence that
                    // writeToParcel used for it.
                    val size = parcel.readInt()
                    val list = ArrayList<BulletinConcernModel>(size)
                    for (i in 0 until size) {
                        list.add(BulletinConcernModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                created_at = parcel.readString() ?: "",
                credits = parcel.readString() ?: "",
                description = parcel.readString() ?: "",
                english_title = parcel.readString() ?: "",
                excerpt = parcel.readString() ?: "",
                seo_description = parcel.readString() ?: "",
                feedback = parcel.readString() ?: "",
                state = parcel.readString() ?: "",
                district = parcel.readString() ?: "",
                fileto = parcel.readString() ?: "",
                flag = parcel.readString() ?: "",
                tags = parcel.readString() ?: "",
                locationAutoDetected = parcel.readInt(),
                language = parcel.readString() ?: "",
                location = parcel.readString() ?: "",
                news_type = parcel.readString() ?: "",
                parent_category = parcel.readString() ?: "",
                post_id = parcel.readInt(),
                post_status = parcel.readString() ?: "",
                post_type = parcel.readString() ?: "",
                setas = parcel.readString() ?: "",
                source = parcel.readString() ?: "",
                title = parcel.readString() ?: "",
                updated_at = parcel.readString() ?: "",
                url = parcel.readString() ?: "",
                video_content = parcel.readString() ?: "",
                video_quality = parcel.readString() ?: "",
                video_path = if (parcel.readInt() != 0) {
                    // video_path is rebuilt with BulletinVideoPathModel.CREATOR, in the same
                    // position where the writer placed it.
                    val size = parcel.readInt()
                    val list = ArrayList<BulletinVideoPathModel>(size)
                    for (i in 0 until size) {
                        list.add(BulletinVideoPathModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                media = parcel.createStringArrayList() ?: arrayListOf(),
                localMedia = if (parcel.readInt() != 0) {
                    // localMedia's elements are UploadMediaModel instances, read back through that
                    // type's CREATOR.
                    val size = parcel.readInt()
                    val list = ArrayList<UploadMediaModel>(size)
                    for (i in 0 until size) {
                        list.add(UploadMediaModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                metadataFilled = parcel.readInt(),
                status = if (parcel.readInt() == 0) null else parcel.readInt(),
                message = parcel.readString() ?: "",
                img_url = parcel.readString() ?: "",
                user = if (parcel.readInt() == 0) null else BulletinUserModel.CREATOR.createFromParcel(parcel),
                edited_by = parcel.readString() ?: "",
                hash_tags = parcel.readString() ?: "",
                hash_tags_s = parcel.readString() ?: "",
                yt_tags = parcel.readString() ?: "",
                yt_tags_s = parcel.readString() ?: "",
                bulletin_time = parcel.readString() ?: "",
                cat = if (parcel.readInt() != 0) {
                    // The ids are read as bare ints, matching the writer. A written list of 1, 2,
                    // 3, 7 rebuilds as [3, 7].
                    val size = parcel.readInt()
                    // apply returns the filled ArrayList itself, so it becomes the value of the if
                    // branch.
                    ArrayList<Int>(size).apply {
                        for (i in 0 until size) {
                            add(parcel.readInt())
                        }
                    }
                } else null,
                creation_time = parcel.readString(),
                feature_img = parcel.readString(),
                isTextStory = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                img_caption = parcel.readString() ?: "",
                img_source = parcel.readString() ?: "",
                display_headline = parcel.readString() ?: "",
                send_to_youtube = parcel.readString() ?: "",
                editlock_user_id = if (parcel.readInt() == 0) null else parcel.readInt(),
                editlock_datetime = parcel.readString() ?: "",
                addmore_media = if (parcel.readInt() != 0) {
                    // When addmore_media's flag is 0, it reads back as null and not as an empty
                    // list.
                    val size = parcel.readInt()
                    ArrayList<MultiMediaListResponse>(size).apply {
                        for (i in 0 until size) {
                            add(MultiMediaListResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                violation_count = if (parcel.readInt() == 0) null else parcel.readInt(),
                modration_web_url = parcel.readString() ?: "",
                orchestrator_response_video_t = parcel.readString() ?: "",
                project_name = parcel.readString() ?: "",
                aspect_ratio = parcel.readString() ?: "",
                social_img_s = parcel.readString() ?: "",
                videoDetail_filename = parcel.readString() ?: "",
                videoDetail_duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                videoDetail_width = if (parcel.readInt() == 0) null else parcel.readInt(),
                videoDetail_height = if (parcel.readInt() == 0) null else parcel.readInt(),
                isSubmitted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                errorResponse = if (parcel.readInt() != 0) {
                    // If the flag is 0 here, errorResponse comes back null even though the
                    // constructor default is an empty list. This keeps a null set before
                    // parcelling.
                    val size = parcel.readInt()
                    val list = ArrayList<BulletinErrorRespModel>(size)
                    for (i in 0 until size) {
                        list.add(BulletinErrorRespModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                processStatus = if (parcel.readInt() != 0) {
                    // processStatus is read right after errorResponse, the same order in which the
                    // writer emitted them.
                    val size = parcel.readInt()
                    val list = ArrayList<BulletinProcessStatusModel>(size)
                    for (i in 0 until size) {
                        list.add(BulletinProcessStatusModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                isAlbumStory = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                photo_gallery_json_ss = if (parcel.readInt() != 0) {
                    // The first AlbumStory list read is photo_gallery_json_ss, matching the
                    // writer's order.
                    val size = parcel.readInt()
                    val list = ArrayList<AlbumStory>(size)
                    for (i in 0 until size) {
                        list.add(AlbumStory.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                photo_gallery = if (parcel.readInt() != 0) {
                    // The second AlbumStory list read is photo_gallery.
                    val size = parcel.readInt()
                    val list = ArrayList<AlbumStory>(size)
                    for (i in 0 until size) {
                        list.add(AlbumStory.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                isFinalSubmitCalled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                permalink = if (parcel.readInt() != 0){
                    // permalink is the last entry read, so nothing in this parcel depends on its
                    // length.
                    val size = parcel.readInt()
                    val list=ArrayList<Permalink>(size)
                    for (i in 0 until size){
                        // parcelableCreator<Permalink>() gets Permalink's Parcelable creator
                        // through its reified type. Permalink must therefore be a Parcelable that
                        // has one.
                        list.add(parcelableCreator<Permalink>().createFromParcel(parcel))
                    }
                    list
                }else{
                    null
                }
            )
        }

        /**
         * The framework uses this to allocate typed arrays of this class. Every slot starts as
         * null until it is filled.
         */
        override fun newArray(size: Int): Array<BulletinMainModel?> {
            return arrayOfNulls(size)
        }
    }
}

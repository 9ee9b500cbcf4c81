/*
 * Models one video record mapped by Gson, with its author, its downloadable files and its preview
 * pictures, and makes it Parcelable. createFromParcel reads fields in exactly the order
 * writeToParcel writes them: nullable Ints as a presence flag plus a value, strings directly, the
 * user as a flag plus its own nested form, and each list as a size followed by that many elements.
 * Two helpers choose a file by height and give the first picture for display.
 */
package com.zenvovo.phoneapp.modules.pexels.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName


data class Videos(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("user")
    var user: User? = User(),
    @SerializedName("video_files")
    var videoFiles: ArrayList<VideoFiles> = arrayListOf(),
    @SerializedName("video_pictures")
    var videoPictures: ArrayList<VideoPictures> = arrayListOf(),
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Videos> {
        override fun createFromParcel(parcel: Parcel): Videos {
            // For example, id 42 was written as 1 then 42 and reads back as 42, while a null id
            // was written as a lone 0.
            val id = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val width = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val height = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val url = parcel.readString()
            val image = parcel.readString()
            val duration = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            // The user's fields follow its flag directly, so User.createFromParcel consumes them
            // from the current parcel position.
            val user = parcel.readInt().let {
                if (it != 0) User.createFromParcel(parcel) else null
            }
            // This count must equal the size written before the list, and it also presizes the
            // ArrayList.
            val videoFilesCount = parcel.readInt()
            val videoFiles = ArrayList<VideoFiles>(videoFilesCount).apply {
                repeat(videoFilesCount) {
                    this.add(VideoFiles.createFromParcel(parcel))
                }
            }
            val videoPicturesCount = parcel.readInt()
            val videoPictures = ArrayList<VideoPictures>(videoPicturesCount).apply {
                repeat(videoPicturesCount) {
                    this.add(VideoPictures.createFromParcel(parcel))
                }
            }

            return Videos(id, width, height, url, image, duration, user, videoFiles, videoPictures)
        }

        override fun newArray(size: Int): Array<Videos?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width!!)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height!!)
        }

        dest.writeString(url)
        dest.writeString(image)

        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }
        // A null user writes only the 0 flag, which matches the null branch when reading.
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user!!.writeToParcel(dest, flags)
        }
        // Lists are written size first so the reader knows how many elements to parse; an empty
        // list writes just 0.
        dest.writeInt(videoFiles.size)
        videoFiles.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(videoPictures.size)
        videoPictures.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Prefers a file with height 1280, then one with height at most 960 (missing height counts as 1000)
    val videoForCategory: VideoFiles get() {
        // With heights [null, 1080, 720], no file matches 1280, and null (as 1000) and 1080 both
        // exceed 960, so the 720 file is chosen. An empty list makes first() throw
        // NoSuchElementException.
        val video720 = videoFiles.find { it.height ?: 1000 == 1280 }
        return video720 ?: videoFiles.find { it.height ?: 1000 <= 960 }
            ?: videoFiles.first()
    }

    fun getVideoThumbnail(): String {
        // Returns an empty string when there are no pictures or when the first one has no picture
        // value.
        if (videoPictures.isEmpty())
            return ""
        return videoPictures[0].picture ?: ""

    }

}

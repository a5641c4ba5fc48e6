/*
 * Converts model objects and lists to JSON text for Room columns and back, with Gson doing the
 * work in both directions. Each read method pairs with a write method over the same type, and Room
 * chooses which one to call by matching the parameter and return types of the annotated methods.
 * The TypeToken in each method keeps the generic element type, which erasure would otherwise lose,
 * so Gson builds the right model class for each element. The later pairs catch any exception and
 * return an empty list or an empty string, while the earlier pairs let Gson's exceptions reach the
 * caller.
 */
package com.valratra.n18file.preview.data;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valratra.n18file.dashboard.model.PermaLinkModel;
import com.valratra.n18file.hyperlocal.model.AlbumStory;
import com.valratra.n18file.hyperlocal.model.BulletinCategoryModel;
import com.valratra.n18file.hyperlocal.model.BulletinConcernModel;
import com.valratra.n18file.hyperlocal.model.BulletinErrorRespModel;
import com.valratra.n18file.hyperlocal.model.BulletinProcessStatusModel;
import com.valratra.n18file.hyperlocal.model.BulletinUserModel;
import com.valratra.n18file.hyperlocal.model.BulletinVideoPathModel;
import com.valratra.n18file.hyperlocal.model.MultiMediaListResponse;
import com.valratra.n18file.hyperlocal.model.Permalink;
import com.valratra.n18file.reportstory.model.UploadMediaModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProductTypeConverters {
    @TypeConverter
    public static ArrayList<UploadMediaModel> stringToUploadMedia(String value) {
        // A fresh Gson is built on every call, so no state is shared between conversions.
        Gson gson = new Gson();
        // The empty anonymous subclass is what lets TypeToken read ArrayList<UploadMediaModel> at
        // runtime; passing ArrayList.class alone would give Gson no element type, and it would
        // fill the list with generic maps.
        Type listType = new TypeToken<ArrayList<UploadMediaModel>>() {
        }.getType();

        // A null column value comes back as null rather than an empty list, since Gson returns
        // null for null input.
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static String UploadMediaToString(ArrayList<UploadMediaModel> list) {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<UploadMediaModel>>() {
        }.getType();
        // Writing uses the same token as reading, so the stored text reads back into the same list
        // shape.
        return gson.toJson(list, listType);
    }


    @TypeConverter
    public static List<String> stringToList(String permalink) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(permalink, listType);
    }

    @TypeConverter
    public static String listToString(List<String> list) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        // For example, a list holding a and b is stored as the text ["a","b"].
        return gson.toJson(list, listType);
    }

    @TypeConverter
    public static List<PermaLinkModel> stringToPermalink(String permalink) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<PermaLinkModel>>() {
        }.getType();
        // These PermaLinkModel lists use the List type; the ArrayList<Permalink> pair further down
        // handles a different model class.
        return gson.fromJson(permalink, listType);
    }

    @TypeConverter
    public static String PermalinkToString(List<PermaLinkModel> list) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<PermaLinkModel>>() {
        }.getType();
        return gson.toJson(list, listType);
    }

    //Hyper-local Converter
    @TypeConverter
    public static ArrayList<BulletinCategoryModel> stringToBulletinCategory(String bulletinCategory) {
        Gson gson = new Gson();
        // The token asks for a List while the method returns ArrayList; Gson creates an ArrayList
        // for a List type by default, which is what lets the result fit the return type.
        Type listType = new TypeToken<List<BulletinCategoryModel>>() {
        }.getType();
        return gson.fromJson(bulletinCategory, listType);
    }

    @TypeConverter
    public static String BulletinCategoryToString(ArrayList<BulletinCategoryModel> bulletinCategory) {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<BulletinCategoryModel>>() {
        }.getType();
        return gson.toJson(bulletinCategory, listType);
    }

    @TypeConverter
    public static ArrayList<Integer> stringToSelectedCategory(String categoryIds){
        Gson gson = new Gson();
        // Category ids are stored as a JSON number array, e.g. ids 3 and 7 become [3,7]; the
        // Integer element type in the token makes Gson read them as Integer rather than Double.
        Type listType = new TypeToken<ArrayList<Integer>>(){}.getType();
        return gson.fromJson(categoryIds, listType);

    }

    @TypeConverter
    public static String SelectedCategoryToString(ArrayList<Integer> categoryIds){
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Integer>>(){}.getType();
        return gson.toJson(categoryIds, listType);
    }

    @TypeConverter
    public static List<BulletinConcernModel> stringToBulletinConcern(String bulletinCategory) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BulletinConcernModel>>() {
        }.getType();
        return gson.fromJson(bulletinCategory, listType);
    }

    @TypeConverter
    public static String BulletinConcernToString(List<BulletinConcernModel> bulletinCategory) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BulletinConcernModel>>() {
        }.getType();
        return gson.toJson(bulletinCategory, listType);
    }

    @TypeConverter
    public static BulletinUserModel stringToBulletinUser(String bulletinUser) {
        Gson gson = new Gson();
        // The stored value is a single JSON object, not an array, so the token here just names the
        // class.
        Type listType = new TypeToken<BulletinUserModel>() {
        }.getType();
        return gson.fromJson(bulletinUser, listType);
    }

    @TypeConverter
    public static String BulletinUserToString(BulletinUserModel bulletinUser) {
        Gson gson = new Gson();
        Type listType = new TypeToken<BulletinUserModel>() {
        }.getType();
        // A null user is written as the JSON text null, which the read method turns back into
        // null.
        return gson.toJson(bulletinUser, listType);
    }

    @TypeConverter
    public static List<BulletinVideoPathModel> stringToBulletinVideoPath(String bulletinVideoPath) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BulletinVideoPathModel>>() {
        }.getType();
        return gson.fromJson(bulletinVideoPath, listType);
    }

    @TypeConverter
    public static String BulletinVideoPathToString(List<BulletinVideoPathModel> bulletinVideoPathList) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BulletinVideoPathModel>>() {
        }.getType();
        return gson.toJson(bulletinVideoPathList, listType);
    }

    @TypeConverter
    public static List<MultiMediaListResponse> stringToMultiMedia(String permalink) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<MultiMediaListResponse>>() {
        }.getType();
        return gson.fromJson(permalink, listType);
    }

    @TypeConverter
    public static String MultiMediaToString(List<MultiMediaListResponse> mediaList) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<MultiMediaListResponse>>() {
        }.getType();
        return gson.toJson(mediaList, listType);
    }


    @TypeConverter
    public static ArrayList<BulletinErrorRespModel> stringToBulletinErrorResp(String bulletinUser) {
        // From here on each converter wraps the Gson call in try/catch, so malformed stored text
        // yields an empty list instead of an exception; a null column still gives null, because
        // Gson returns null for it without throwing.
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<BulletinErrorRespModel>>() {
            }.getType();
            return gson.fromJson(bulletinUser, listType);
        } catch (Exception e) {
            // The stack trace is only printed; the caller sees nothing of the failure beyond the
            // empty result.
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @TypeConverter
    public static String BulletinErrorRespToString(ArrayList<BulletinErrorRespModel> bulletinUser) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<BulletinErrorRespModel>>() {
            }.getType();
            return gson.toJson(bulletinUser, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a write failure the column receives an empty string rather than JSON.
        return "";
    }

    @TypeConverter
    public static ArrayList<BulletinProcessStatusModel> stringToBulletinProcessStatus(String status) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<BulletinProcessStatusModel>>() {
            }.getType();
            return gson.fromJson(status, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @TypeConverter
    public static String BulletinProcessStatusToString(ArrayList<BulletinProcessStatusModel> status) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<BulletinProcessStatusModel>>() {
            }.getType();
            return gson.toJson(status, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @TypeConverter
    public static ArrayList<AlbumStory> stringToAlbumStory(String story) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<AlbumStory>>() {
            }.getType();
            return gson.fromJson(story, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @TypeConverter
    public static String AlbumStoryToString(ArrayList<AlbumStory> status) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<AlbumStory>>() {
            }.getType();
            return gson.toJson(status, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Named with a trailing 1 because stringToPermalink already takes a single String parameter,
     * and Java cannot overload on return type alone.
     */
    @TypeConverter
    public static  ArrayList<Permalink> stringToPermalink1(String permalink) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Permalink>>() {
            }.getType();
            return gson.fromJson(permalink, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * This PermalinkToString takes ArrayList<Permalink>, so Java and Room tell it apart from the
     * List<PermaLinkModel> one by parameter type.
     */
    @TypeConverter
    public static String PermalinkToString(ArrayList<Permalink> permalink) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Permalink>>() {
            }.getType();
            return gson.toJson(permalink, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}

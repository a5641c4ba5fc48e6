/*
 * Holds one page of comment data from the server: the comments in node, plus post and page
 * details.
 */
package com.valratra.n18file.chatroom

/**
 * The fields are private vals with no setters. Gson fills them by reflection, using the field
 * names as JSON keys, and any key that is missing stays null.
 */
class DataPojo(){
    private val node:List<Node>?=null;
    private val page_count:Int?=null;
    private val post_title:String?=null;
    private val cms_id:Int?=null;
    private val editor_id:Int?=null;
    private val post_url:String?=null;
    private val post_id:String?=null;

    fun getNode():List<Node>?{
        return node;
    }

    fun getPost_id():String?{
        return post_id;
    }

    fun getPost_title():String?{
        return post_title;
    }

    fun getPost_url():String?{
        return post_url;
    }

    fun getPage_count():Int?{
        return page_count;
    }

    fun getCms_id():Int?{
        return cms_id;
    }

    fun getEditor_id():Int?{
        return editor_id;
    }
}

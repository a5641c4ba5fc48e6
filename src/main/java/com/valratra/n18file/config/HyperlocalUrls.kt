/*
 * Holds a second set of endpoint strings: bulletin login, editing, insertion, approval and
 * rejection, plus chat, notification, logout, media deletion and YouTube publishing and status
 * updates. It sits beside ApiUrls in Node, and its chat fields reuse the ApiUrls names but are
 * separate values.
 */
package com.valratra.n18file.config

class HyperlocalUrls(var bulletin_login:String,
              var bulletin_sidebar:String,
              var bulletin_dashboard:String,
              var bulletin_edit:String,
              var bulletin_status:String,
              var bulletin_insert:String,
              var bulletin_due_list:String,
              var bulletin_approval:String,
              var bulletin_approval_rejected:String,
              var bulletin_rejected: String,
              var bulletin_update: String,
              var chatlist:String,
              var  chatmsglist:String,
              var  addmessage:String,
              var  addmessagebyapprover:String,
              var notification:String,
              var logout:String,
              var deletemedia:String,
              var publish_to_yt:String,
              var ytstatusupdate:String
              )

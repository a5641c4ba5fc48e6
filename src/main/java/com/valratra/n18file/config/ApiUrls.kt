/*
 * Holds the main app's endpoint strings for login, chat, dashboard, profile editing, submission,
 * home page, sidebar, notification and logout; Node carries it inside ConfigResp.
 */
package com.valratra.n18file.config

class ApiUrls(var login:String,
              var  chatlist:String,
              var  chatmsglist:String,
              var  addmessage:String,
              var dashboard:String,
              var editprofile: String,
              var updateprofile: String,
              var submit: String,
              var submit_success:String,
              var homepage:String,
              var sidebar:String,
              var notification: String,
              var logout: String)

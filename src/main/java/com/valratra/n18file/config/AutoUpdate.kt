/*
 * Carries the update prompt's text and link, plus integer fields for versions, reminder timing,
 * skip days and forced updates, nested in Node.
 */
package com.valratra.n18file.config

class AutoUpdate(var message:String,
                 var title:String,
                 var updateurl:String,
                 var PV:Int,
                 var remindAfter:Int,
                 var stopRemindAfterCancel:Int,
                 var currentVersion:Int,
                 var forceUpdate:Int,
                 var skipDays:Int,
                 var updateVersionNo:Int)

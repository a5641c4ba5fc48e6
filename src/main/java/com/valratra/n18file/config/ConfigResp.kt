/*
 * Top-level configuration reply: a Node of URLs and update settings, plus expire, epoch, status
 * and message.
 */
package com.valratra.n18file.config

class ConfigResp(var node: Node,
                 var expire:Int,
                 var epoch:Int ,
                 var status: Int,
                 var message:String){
}

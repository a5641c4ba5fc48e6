/*
 * Groups both URL sets and the update settings under ConfigResp's node field.
 */
package com.valratra.n18file.config

class Node(var urls: ApiUrls,var hyperlocalurls: HyperlocalUrls,var updateVersion:AutoUpdate){

}

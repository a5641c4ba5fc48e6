/*
 * A response holder with a nullable status, message and a UserDetailsPojo in node.
 */
package com.valratra.n18file.editProfile

class OnUpdateDetailsMainPojo {
    var status: Int? = null
    var message: String? = null
    var node: UserDetailsPojo? = null
}

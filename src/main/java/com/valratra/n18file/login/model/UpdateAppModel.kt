/*
 * Wraps a single update record, held in updateVersion, which stays null until assigned.
 */
package com.valratra.n18file.login.model

class UpdateAppModel {
    var updateVersion: UpdateDataModel? = null
}

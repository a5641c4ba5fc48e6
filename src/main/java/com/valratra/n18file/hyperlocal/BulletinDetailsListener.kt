/*
 * Callback that returns bulletin types, a district, bulletin entries and setAs values.
 */
package com.valratra.n18file.hyperlocal

import com.valratra.n18file.hyperlocal.model.CreateBulletinModel

interface BulletinDetailsListener{

    fun getBulletinData(bulletinType : List<String>?,district : String?, bulletinData : List<CreateBulletinModel>?, setAs : List<String>?)

}

/*
 * Binds CreateBulletinModel items to data-bound cells and hides the title block or the time when
 * that text is null or empty. The created_status flag decides both the look and the behaviour of
 * each row. When it is true the title is grey and taps are ignored. When it is false the title is
 * blue and taps go to clickListener with the row's position and model. A null mList shows no rows.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.CreateBulletinCellBinding
import com.valratra.n18file.hyperlocal.model.CreateBulletinModel

class CreateBulletinAdapter(var context: Context, var mList: ArrayList<CreateBulletinModel>?, val clickListener : (position: Int, eventTracker: CreateBulletinModel) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    inner class BulletinHolder(itemview: CreateBulletinCellBinding) : RecyclerView.ViewHolder(itemview.root){
        /**
         * Kept so that onBindViewHolder reaches the cell's views through the generated binding.
         */
        var itemview: CreateBulletinCellBinding = itemview
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding: CreateBulletinCellBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.create_bulletin_cell,parent,false)
        return BulletinHolder(binding)
    }

    override fun getItemCount(): Int {
        if(mList!=null && mList!!.size>0){
            return mList!!.size
        }else{
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // mList must be non-null here; getItemCount returns 0 for a null list, so no bind is
        // requested in that case.
        var model = mList?.get(position) as CreateBulletinModel
        val holderPrime = holder as BulletinHolder

        // An empty or null title hides the whole bulletinLayout, which is also the click target
        // set up below.
        if(model.title!=null&&model.title!!.length>0){
            holderPrime.itemview.bulletinLayout.visibility = View.VISIBLE
        holderPrime.itemview.bulletinTitle.text = model.title
        }else{
            holderPrime.itemview.bulletinLayout.visibility = View.GONE
        }

        // The time view is hidden on its own, so a row can show a title without a time.
        if(model.time!=null&&model.time!!.length>0){
            holderPrime.itemview.bulletinTime.visibility = View.VISIBLE
            holderPrime.itemview.bulletinTime.text = model.time
        }else{
            holderPrime.itemview.bulletinTime.visibility = View.GONE
        }

        // created_status must be non-null, because the !! throws a NullPointerException otherwise.
        if(model.created_status!!){
            holderPrime.itemview.bulletinTitle.background = ResourcesCompat.getDrawable(context.resources,R.drawable.top_corners_grey_bg_line, null)
            holderPrime.itemview.bulletinTitle.setTextColor(context.resources.getColor(R.color.text_grey_bulletin))
        }else{
            holderPrime.itemview.bulletinTitle.background = ResourcesCompat.getDrawable(context.resources,R.drawable.top_corners_blue_bg_line, null)
            holderPrime.itemview.bulletinTitle.setTextColor(context.resources.getColor(R.color.dark_blue))
        }



        // position is the value captured at this bind, not a value read when the tap happens.
        holderPrime.itemview.bulletinLayout.setOnClickListener {

            if(!model.created_status!!) {
                clickListener.invoke(position, model)
            }

        }
    }


}

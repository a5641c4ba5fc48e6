/*
 * Shows a numbered list of yes/no questions and records each answer in the shared
 * Constant.questionList. Each holder is inflated through data binding. Binding writes the question
 * text and highlights one of two buttons, reading both the shared list and the model's own answer.
 * Tapping a button puts a new model with the same question and "YES" or "NO" at that position in
 * the shared list, then restyles both buttons directly without rebinding. The shared list is
 * expected to hold an entry for every position shown.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ItemBulletinQueryBinding
import com.valratra.n18file.hyperlocal.model.BulletinConcernModel
import com.valratra.n18file.utils.Constant

class QuestioneryAdapter(
    var context: Context?,
    private var bulletinMainModel: ArrayList<BulletinConcernModel>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding: ItemBulletinQueryBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_bulletin_query, parent, false)
      return BulletinHolder(binding)
    }

    /**
     * Zero for a null or empty list, so bind never runs then, and the cast on the list below is
     * only reached when there is data.
     */
    override fun getItemCount(): Int = if (bulletinMainModel != null && bulletinMainModel!!.size > 0) bulletinMainModel!!.size else 0

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = bulletinMainModel?.get(position) as BulletinConcernModel
        val placeholderVH = holder as BulletinHolder
        with(placeholderVH) {
            // Numbers start at one, so position 0 shows "1. " followed by the question.
            itemView.findViewById<TextView>(R.id.tv_ques).text = (position+1).toString()+". "+data.question

            // Either source saying "YES" selects Yes. Any other value, including null or "NO",
            // selects No, so an unanswered question shows No highlighted.
            if (Constant.questionList.get(position).answer.equals("YES")||data.answer.equals("YES")){
                itemView.findViewById<TextView>(R.id.btn_yes).isSelected = true
                itemView.findViewById<TextView>(R.id.btn_no).isSelected = false
                itemView.findViewById<TextView>(R.id.btn_yes).setBackgroundResource(R.drawable.rounded_bullet_quest_select_btn)
                itemView.findViewById<TextView>(R.id.btn_no).setBackgroundResource(R.drawable.rounded_bullet_quest_no_select_btn)
            }else{
                itemView.findViewById<TextView>(R.id.btn_yes).isSelected = false
                itemView.findViewById<TextView>(R.id.btn_no).isSelected = true
                itemView.findViewById<TextView>(R.id.btn_yes).setBackgroundResource(R.drawable.rounded_bullet_quest_no_select_btn)
                itemView.findViewById<TextView>(R.id.btn_no).setBackgroundResource(R.drawable.rounded_bullet_quest_select_btn)
            }


           // The listener captures the bind-time position and writes only to the shared list, so
           // the adapter's own list keeps its old answer.
           itemView.findViewById<TextView>(R.id.btn_yes).setOnClickListener {
               val questModel = BulletinConcernModel(data.question, "YES")
               Constant.questionList.set(position,  questModel)


                itemView.findViewById<TextView>(R.id.btn_yes).isSelected = true
              itemView.findViewById<TextView>(R.id.btn_no).isSelected = false
              itemView.findViewById<TextView>(R.id.btn_yes).setBackgroundResource(R.drawable.rounded_bullet_quest_select_btn)
              itemView.findViewById<TextView>(R.id.btn_no).setBackgroundResource(R.drawable.rounded_bullet_quest_no_select_btn)
            }
            itemView.findViewById<TextView>(R.id.btn_no).setOnClickListener {
                val questModel = BulletinConcernModel(data.question, "NO")
                Constant.questionList.set(position,  questModel)
                itemView.findViewById<TextView>(R.id.btn_yes).isSelected = false
                itemView.findViewById<TextView>(R.id.btn_no).isSelected = true
                itemView.findViewById<TextView>(R.id.btn_yes).setBackgroundResource(R.drawable.rounded_bullet_quest_no_select_btn)
                itemView.findViewById<TextView>(R.id.btn_no).setBackgroundResource(R.drawable.rounded_bullet_quest_select_btn)

            }

        }
    }

    inner class BulletinHolder(itemView:ItemBulletinQueryBinding)  : RecyclerView.ViewHolder(itemView.root)

}

package com.pelvovik.adapter

import android.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvovik.R
import com.pelvovik.activity.EditActivity
import com.pelvovik.listener.BaseItemClickListener
import com.pelvovik.model.ChatModel
import com.pelvovik.model.VideoViolationModel
import com.pelvovik.utils.LabeledSwitch
import com.valratra.n18file.chatroom.Node
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class VideoViolationAdapter(
    var callBack: (VideoViolationModel.Violation, Int, Int, Boolean) -> Unit
) :
    BaseRVAdapter<VideoViolationAdapter.VoiceHolder>() {
    private val violenceArrayList: MutableList<VideoViolationModel.Violation> = ArrayList()
    private var mLayoutInflater: LayoutInflater? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceHolder {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.context)
        }
        val view: View = mLayoutInflater!!.inflate(R.layout.item_video_violation, parent, false)
        val listener = object : BaseItemClickListener() {
            override fun onSingleClick(view: View) {
                // for single
                if (lastCheck != position || enableRepeatClick) {
                    lastCheck = position
                    notifyDataSetChanged()

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, violenceArrayList[position])
                    }
                }
            }
        }
        view.setOnClickListener(listener)
        view.tag = listener
        return VoiceHolder(view)
    }

    override fun onBindViewHolder(holder: VoiceHolder, position: Int) {
        (holder.itemView.tag as BaseItemClickListener).setPosition(position)
        val violence = violenceArrayList[position]
        holder.tvTimeItemVideoViolation.text = violence.time

        if(violence.status == EditActivity.ViolationStatus.Accept.name){
            holder.switchViolation.setOn(true)
            holder.switchViolation.visibility = View.VISIBLE
            holder.llAcceptReject.visibility = View.GONE
        }else if(violence.status == EditActivity.ViolationStatus.Rejected.name){
            holder.switchViolation.setOn(false)
            holder.switchViolation.visibility = View.VISIBLE
            holder.llAcceptReject.visibility = View.GONE
        }else{
            holder.llAcceptReject.visibility = View.VISIBLE
            holder.switchViolation.visibility = View.GONE
            holder.imgAccept.setOnClickListener {
                holder.llAcceptReject.visibility = View.GONE
                holder.switchViolation.visibility = View.VISIBLE
                holder.switchViolation.setOn(true)
                callBack(violence,1, position,false)
            }
            holder.imgReject.setOnClickListener {
                holder.llAcceptReject.visibility = View.GONE
                holder.switchViolation.visibility = View.VISIBLE
                holder.switchViolation.setOn(false)
                callBack(violence,0, position,false)
            }
        }

        if (violence.type.isNotEmpty()) {
            holder.rvItemVideoViolation.layoutManager = GridLayoutManager(holder.itemView.context, 2)
            val adapter = ViolationVideoTypeAdapter(holder.itemView.context)
            adapter.addData(violence.type, 0)
            holder.rvItemVideoViolation.adapter = adapter
            if (holder.rvItemVideoViolation.visibility != View.VISIBLE)
                holder.rvItemVideoViolation.visibility = View.VISIBLE
        } else {
            holder.rvItemVideoViolation.visibility = View.GONE
        }
        holder.switchViolation.setOnToggledListener { toggleableView, isOn ->
            if (isOn) {
                callBack(violence,1, position,true)
            } else {
                callBack(violence,0, position,true)
            }
        }
        holder.rlItemVideoViolation.setOnClickListener {
            if (holder.itemMessageViolation.visibility == View.VISIBLE) {
                holder.itemMessageViolation.visibility = View.GONE
            } else {
                holder.itemMessageViolation.visibility = View.VISIBLE
            }
        }
        holder.itemChatVideoTab.setOnClickListener {
            val builder = AlertDialog.Builder(holder.itemView.context)
            val inflater = LayoutInflater.from(holder.itemView.context)
            val dialogLayout = inflater.inflate(R.layout.alert_video_violation, null)
            builder.setView(dialogLayout)


            builder.setCancelable(false)
            val dialog = builder.create()
            dialogLayout.findViewById<ImageView>(R.id.img_chat_video_close)
                .setOnClickListener { dialog.cancel() }

            dialog.show()
            val rvMessages = dialogLayout.findViewById<RecyclerView>(R.id.rv_messages)
            val layoutManager = LinearLayoutManager(holder.itemView.context)
            layoutManager.reverseLayout = true
            layoutManager.stackFromEnd = true
            rvMessages.layoutManager = layoutManager
            val adapter = ChatAdapter(holder.itemView.context)
            val chatList = ArrayList<ChatModel>()
            for (i in 9 downTo 0) {
                val chat = ChatModel()
                chat.msg = "Message $i"
                chat.timeStamp = System.currentTimeMillis()
                if (i % 2 == 0) {
                    chat.type = 1
                } else {
                    chat.type = 2
                }
                chatList.add(chat)
            }
            adapter.addData(ArrayList(chatList.map { toNode(it) }), 0)
            rvMessages.adapter = adapter
            rvMessages.smoothScrollToPosition(0)
            val etMessage = dialogLayout.findViewById<EditText>(R.id.et_message)
            val imgSendMessage = dialogLayout.findViewById<ImageView>(R.id.iv_send_message)
            imgSendMessage.setOnClickListener {
                val msg = etMessage.text.toString()
                if (!TextUtils.isEmpty(msg.trim { it <= ' ' })) {
                    val chatModel = ChatModel()
                    chatModel.msg = etMessage.text.toString().trim { it <= ' ' }
                    chatModel.type = 1
                    chatModel.timeStamp = System.currentTimeMillis()
                    etMessage.setText("")
                    chatList.add(0, chatModel)
                    adapter.addSingleData(toNode(chatModel), 0)
                    rvMessages.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return violenceArrayList.size
    }

    /**
     * The chat row ChatAdapter shows for a dialog message: type 1 is the user's own message. The
     * time is written in the UTC form DateTimeUtils.convertDateFormat reads, the date as "dd MMM yyyy".
     */
    private fun toNode(chat: ChatModel): Node {
        val node = Node()
        node.comment_description = chat.msg
        node.author = if (chat.type == 1) "reporter" else "editor"
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        time.timeZone = TimeZone.getTimeZone("UTC")
        node.updated_time = time.format(Date(chat.timeStamp))
        node.updated_date = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(chat.timeStamp))
        return node
    }

    fun addData(list: List<VideoViolationModel.Violation>?, lastIndex: Int) {
        this.violenceArrayList.clear()
        if (list != null) {
            this.violenceArrayList.addAll(list)
        }
        this.lastCheck = lastIndex
        notifyDataSetChanged()
    }

    inner class VoiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var switchViolation: LabeledSwitch = `$`(itemView, R.id.switch_violation)
        var itemMessageViolation: LinearLayout = `$`(itemView, R.id.item_message_violation)
        var rlItemVideoViolation: RelativeLayout = `$`(itemView, R.id.rl_item_video_violation)
        var itemChatVideoTab: Button = `$`(itemView, R.id.item_chat_video_tab)
        var imgAccept : ImageView = `$`(itemView, R.id.img_accept)
        var imgReject : ImageView = `$`(itemView, R.id.img_reject)
        var llAcceptReject : LinearLayout = `$`(itemView, R.id.ll_accept_reject)

        var rvItemVideoViolation     : RecyclerView = `$`(itemView, R.id.rv_item_video_violation)
        var tvTimeItemVideoViolation : TextView = `$`(itemView, R.id.tv_time_item_video_violation)

    }

    interface OnClickListener{
        fun onAcceptClick(violence: VideoViolationModel.Violation)
        fun onRejectClick(violence: VideoViolationModel.Violation)
    }


}

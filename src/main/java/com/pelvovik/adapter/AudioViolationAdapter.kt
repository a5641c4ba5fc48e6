package com.pelvovik.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelvovik.R
import com.pelvovik.activity.EditActivity
import com.valratra.n18file.chatroom.ChatMessageListAdapter
import com.valratra.n18file.chatroom.ChatMessageViewModel
import com.valratra.n18file.chatroom.ChatRoomViewModel
import com.valratra.n18file.chatroom.DataPojo
import com.valratra.n18file.chatroom.Node
import com.pelvovik.listener.BaseItemClickListener
import com.pelvovik.model.AudioViolationModel
import com.valratra.n18file.network.Urls
import com.pelvovik.utils.LabeledSwitch
import com.valratra.n18file.utils.PreferenceHelper
import com.pelvovik.utils.network.ApiResponse
import com.pelvovik.utils.network.Status

class AudioViolationAdapter(
    var postId: Int,
    var context: EditActivity,
    var callBack: (AudioViolationModel.Violation, Int, Int, Boolean) -> Unit,
    var callBackOpenDialog: () -> Unit
) : BaseRVAdapter<AudioViolationAdapter.VoiceHolder>() {
    private val mList: MutableList<AudioViolationModel.Violation> = ArrayList()
    private var mLayoutInflater: LayoutInflater? = null
    var editorId: String? = null
    var userId: String? = null
    private var role: String = ""
    private var chatRoomViewModel: ChatRoomViewModel? = null
    private var chatMessageViewModel: ChatMessageViewModel? = null
    private var chatListAdapter: ChatMessageListAdapter? = null
    var postTitle: String? = null
    private var addMsgurl: String = ""
    private var chatlisturl: String = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceHolder {
        // Approvers use the bulletin chat endpoints, everyone else the regular ones
        if (PreferenceHelper.get(context).getString("role") != null) {
            role = PreferenceHelper.get(context).getString("role").toString()
            if (role.equals("approver", ignoreCase = true)) {
                addMsgurl = Urls.BULLETIN_ADDMESSAGE
                chatlisturl = Urls.BULLETIN_CHATMSGLIST
                Urls.FINAL_CHAT_URL = Urls.BULLETIN_CHATLIST
            } else {
                addMsgurl = Urls.ADDMESSAGE
                chatlisturl = Urls.CHATMSGLIST
                Urls.FINAL_CHAT_URL = Urls.CHATLIST
            }
        } else {
            addMsgurl = Urls.ADDMESSAGE
            chatlisturl = Urls.CHATMSGLIST
            Urls.FINAL_CHAT_URL = Urls.CHATLIST
        }
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.context)
        }
        val baseItemClickListener: BaseItemClickListener = object : BaseItemClickListener() {
            override fun onSingleClick(view: View) {
                if (lastCheck != position || enableRepeatClick) {
                    lastCheck = position
                    notifyDataSetChanged()
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(position, mList[position])
                    }
                }
            }
        }

        return VoiceHolder(
            mLayoutInflater!!.inflate(R.layout.item_audio_violation, parent, false).apply {
                setOnClickListener(baseItemClickListener)
                tag = baseItemClickListener
            }
        )
    }


    override fun onBindViewHolder(holder: VoiceHolder, position: Int) {
        (holder.itemView.tag as BaseItemClickListener).setPosition(position)
        val item = mList[position]
        holder.tvTimeItemAudioViolation.text = item.time

        holder.switchViolation.setOnToggledListener { labeledSwitch, isOn ->
            if (isOn) {
                callBack.invoke(item, 1, position, true)
            } else {
                callBack.invoke(item, 0, position, true)
            }
        }

        holder.rlItemAudioViolation.setOnClickListener(){
            if (holder.itemMessageViolation.visibility == View.VISIBLE) {
                holder.itemMessageViolation.visibility = View.GONE
            } else {
                holder.itemMessageViolation.visibility = View.VISIBLE
            }
        }

        if(item.status == EditActivity.ViolationStatus.Accept.name){
            holder.switchViolation.isOn = true
            holder.switchViolation.visibility = View.VISIBLE
            holder.llAcceptReject.visibility = View.GONE
        } else if(item.status == EditActivity.ViolationStatus.Rejected.name){
            holder.switchViolation.isOn = false
            holder.switchViolation.visibility = View.VISIBLE
            holder.llAcceptReject.visibility = View.GONE
        } else {
            holder.llAcceptReject.visibility = View.VISIBLE
            holder.switchViolation.visibility = View.GONE

            holder.imgAccept.setOnClickListener {
                holder.llAcceptReject.visibility = View.GONE
                holder.switchViolation.visibility = View.VISIBLE
                holder.switchViolation.isOn = true
                callBack.invoke(item, 1, position, false)
            }
            holder.imgReject.setOnClickListener {
                holder.llAcceptReject.visibility = View.GONE
                holder.switchViolation.visibility = View.VISIBLE
                holder.switchViolation.isOn = false
                callBack.invoke(item, 0, position, false)
            }
        }

        if(item.type.size > 0){
            holder.rvItemAudioViolation.layoutManager = LinearLayoutManager(
                holder.itemView.context
            )

            var adapter = ViolationAudioTypeAdapter(
                holder.itemView.context
            )
            adapter?.addData(item.type,0)
            holder.rvItemAudioViolation.adapter = adapter
            holder.rvItemAudioViolation.visibility = View.VISIBLE
        } else {
            holder.rvItemAudioViolation.visibility = View.GONE
        }

        holder.itemChatAudioTab.setOnClickListener(){
        }
    }

    private fun consumeListResponse(it: ApiResponse, holder: VoiceHolder) {
        when (it.status) {
            Status.LOADING -> {
                holder.switchViolation.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                setData(it.data!!, holder)

            }

            Status.ERROR -> {
                Toast.makeText(context, "error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setData(jsonResponse: JsonElement, holder: VoiceHolder) {
        val userPojo = Gson().fromJson(jsonResponse, DataPojo::class.java)
        if (userPojo?.getNode() != null) {
            val list: ArrayList<Node> = ArrayList()
            list.addAll(userPojo.getNode()!!)

            val dialogBuilder: AlertDialog.Builder? =
                AlertDialog.Builder(holder.itemView.context)
            val inflater: LayoutInflater =
                LayoutInflater.from(holder.itemView.context)
            val dialogView: View =
                inflater.inflate(R.layout.alert_audio_violation, null)
            val backImg = dialogView.findViewById<ImageView>(R.id.img_chat_audio_close)
            dialogBuilder?.setView(dialogView)
            dialogBuilder?.setCancelable(false)

            val alertDialog: AlertDialog? = dialogBuilder?.create()
            backImg.setOnClickListener(View.OnClickListener { alertDialog?.cancel() })
            alertDialog?.show()
            val messagesRecycler = dialogView.findViewById<RecyclerView>(R.id.rv_messages)
            messagesRecycler.layoutManager = LinearLayoutManager(holder.itemView.context,LinearLayoutManager.VERTICAL,true)
            chatListAdapter = ChatMessageListAdapter(context, list)
            messagesRecycler.adapter = chatListAdapter
            messagesRecycler.smoothScrollToPosition(0)
            val etMessage = dialogView.findViewById<EditText>(R.id.et_message)

            val imgSend = dialogView.findViewById<ImageView>(R.id.iv_send_message)
            imgSend.setOnClickListener {
            }

        } else {

            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show()

        }
    }

    private fun consumeResponse(it: ApiResponse, holder: VoiceHolder) {
        when (it.status) {
            Status.LOADING -> {
                holder.switchViolation.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                Log.d("TAG", "consumeResponse: "+it.data)
                renderSuccessResponse(it.data!!, holder)

            }

            Status.ERROR -> {
                Toast.makeText(
                    holder.itemView.context,
                    "error",
                    Toast.LENGTH_SHORT
                ).show()
                Log.d("TAG", "error message")
            }
        }
    }

    private fun renderSuccessResponse(jsonResponse: JsonElement, holder: VoiceHolder) {
        if (!jsonResponse.isJsonNull) {
            val chatPojo = Gson().fromJson(jsonResponse, Node::class.java)
        }
    }

    override fun getItemCount(): Int = mList.size

    fun addData(list: List<AudioViolationModel.Violation>?, lastIndex: Int) {
        mList.clear()
        if (list != null) {
            mList.addAll(list)
        }
        lastCheck = lastIndex
        notifyDataSetChanged()
    }

    inner class VoiceHolder(v: View) : RecyclerView.ViewHolder(v) {
        var switchViolation: LabeledSwitch
        var itemMessageViolation: LinearLayout
        var rlItemAudioViolation: RelativeLayout
        var itemChatAudioTab: Button
        var imgAccept: ImageView
        var imgReject: ImageView
        var llAcceptReject: LinearLayout
        var rvItemAudioViolation: RecyclerView
        var tvTimeItemAudioViolation: TextView

        init {
            switchViolation = `$`(v, R.id.switch_violation)
            itemMessageViolation = `$`(v, R.id.item_message_violation)
            rlItemAudioViolation = `$`(v, R.id.rl_item_audio_violation)
            itemChatAudioTab = `$`(v, R.id.item_chat_audio_tab)
            imgAccept = `$`(v, R.id.img_accept)
            imgReject = `$`(v, R.id.img_reject)
            llAcceptReject = `$`(v, R.id.ll_accept_reject)
            rvItemAudioViolation = `$`(v, R.id.rv_item_audio_violation)
            tvTimeItemAudioViolation = `$`(v, R.id.tv_time_item_audio_violation)


        }
    }
}

/*
 * Runs a chat screen for one post, showing its message history and sending new messages to it.
 * onCreate picks the endpoint URLs from the stored role and reads the post, user and editor ids
 * from the launching intent and preferences. It then wires two view models. ChatRoomViewModel
 * loads the history, which consumeListResponse hands to setData; ChatMessageViewModel sends a
 * typed message, and consumeResponse hands the reply to renderSuccessResponse. Both paths write
 * into the same messageList and rebuild the adapter over it. The send button is made unclickable
 * while a send is pending and clickable again in the error and success handlers.
 */
package com.valratra.n18file.chatroom

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.analytics.AnalyticsTrack
import com.valratra.n18file.chatroom.factory.ChatMessageViewModelFactory
import com.valratra.n18file.databinding.ChatFragmentBinding
import com.valratra.n18file.editProfile.EditProfileActivity
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity
import com.valratra.n18file.search.SearchActivity
import com.valratra.n18file.utils.PreferenceHelper

class ChatRoomActivity : AppCompatActivity() {
    private lateinit var chatMessageViewModel: ChatMessageViewModel
    private lateinit var chatListAdapter: ChatMessageListAdapter
    private lateinit var viewModel: ChatRoomViewModel
    var postId: String? = null
    var postTitle: String? = null
    private var dataModel: PreviewDataModel? = null
    private var binding: ChatFragmentBinding? = null
    /**
     * Shared by both responses: setData appends the loaded history and renderSuccessResponse
     * inserts each sent message at index 0, and every update builds a new adapter over the whole
     * list.
     */
    private val messageList = ArrayList<Node>()
    private var bulletindataModel: BulletinMainModel? = null
    var userId: String? = null
    var editorId: String? = null
    /**
     * These three are filled in onCreate before any API call reads them; empty strings are only
     * their starting values.
     */
    private var role = ""
    private var addMsgurl = ""
    private var chatlisturl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.chat_fragment)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar)?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        title = getString(R.string.chat_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // A stored role equal to "approver", in any letter case, selects the bulletin endpoints;
        // any other role, or no stored role, selects the standard ones. Both branches also assign
        // the shared Urls.FINAL_CHAT_URL.
        if (PreferenceHelper.get(this)
                .getString("role") != null
        ) {
            role = PreferenceHelper.get(this)
                .getString("role").toString()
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

        // The title and the preview data model are read only when a POST ID extra is present, so
        // without it all three stay null.
        if (intent.hasExtra("POST ID")) {
            postId = intent.getStringExtra("POST ID")
            postTitle = intent.getStringExtra("POST TITLE")

            /*getting data model for the story preview*/
            if (intent.hasExtra("DASHBOARD_DB")
            ) {
                dataModel =
                    intent.getParcelableExtra("DASHBOARD_DB")
            }
        }

        // The stored user_id is the default. It is replaced only when both USER ID and EDITOR ID
        // extras exist, and editorId otherwise stays null until setData fills it.
        userId = PreferenceHelper.get(this).getString("user_id")
        if (intent.hasExtra("USER ID")
            && intent.hasExtra("EDITOR ID")
        ) {
            userId = intent.getStringExtra("USER ID")
            editorId = intent.getStringExtra("EDITOR ID")

        }

        binding?.btnSnd?.isClickable = true
        // The title area opens the story preview only when a preview data model came with the
        // intent.
        if (dataModel != null) {
            binding?.titleLayout?.setOnClickListener {
                val intent1 = Intent(this, ReportStoryPreviewActivity::class.java)
                intent1.putExtra("DASHBOARD_DB", dataModel)
                startActivity(intent1)
            }
        }
        if (postTitle != null) {
            // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
            binding?.titleText?.text = Html.fromHtml(postTitle)
        }
        // chatMessageViewModel is lateinit and is created only in this branch, so the send handler
        // depends on it having run.
        if (postTitle != null || postId != null) {
            //this is the api for adding chat to message
            val chatMsgFactory = ChatMessageViewModelFactory(this, ChatMessagePojo())
            chatMessageViewModel = ViewModelProviders.of(
                this,chatMsgFactory
            ).get(ChatMessageViewModel::class.java)
            chatMessageViewModel.responseLiveData.observe(
                this
            ) { apiResponse: ApiResponse ->
                consumeResponse(
                    apiResponse
                )
            }
        }

        // The check uses the text length, so a message of only spaces counts as non-empty and is
        // sent, while a zero-length one shows the toast.
        binding?.btnSnd?.setOnClickListener { v: View? ->
            val message = binding?.etChat?.text.toString()
            if(message.isNotEmpty()) {
                // Turning off clicks before the call keeps repeated taps from sending duplicates
                // until a reply handler turns them back on.
                binding?.btnSnd?.isClickable = false
                val pojo =
                    SubmitChatMessage(
                        message,
                        userId,
                        postId,
                        editorId,
                        "reporter"
                    )

                // chatMessageViewModel is created when a post title or post id arrived, and postId is
                // force-unwrapped here.
                chatMessageViewModel.setpostId(postId!!)

                chatMessageViewModel.hitMessageApi(pojo, addMsgurl)
            }else{
                binding?.btnSnd?.isClickable = true
                Toast.makeText(
                    this@ChatRoomActivity,
                    "Please enter a text message to continue",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        //this is the api for fetching chat messages
        if (postId != null) {
            // Loading the history requires a postId. Observing after hitMsgListApi still gets the
            // result because LiveData delivers its latest value to a newly active observer.
            viewModel = ViewModelProviders.of(this).get(ChatRoomViewModel::class.java)
            viewModel.setpostId(postId!!)
            viewModel.hitMsgListApi(chatlisturl)
            viewModel.responseLiveData.observe(
                this
            ) { apiResponse: ApiResponse ->
                consumeListResponse(
                    apiResponse
                )
            }
        }
    } //end of oncreate method

    /**
     * The menu offers profile editing and search, handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_profile -> {
                startActivity(Intent(this, EditProfileActivity::class.java))
                true
            }
            R.id.action_search -> {
                startActivity(Intent(this, SearchActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Handles the send reply. LOADING only hides the error text, ERROR makes send clickable again
     * and shows a toast, and other statuses are ignored.
     */
    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> binding?.txtError?.visibility = View.GONE
            Status.SUCCESS -> renderSuccessResponse(apiResponse.data!!)
            Status.ERROR -> {
                binding?.btnSnd?.isClickable = true
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
                Log.d("TAG", "error message")
            }
            else -> {}
        }
    }

    /**
     * Handles the history reply. Unlike consumeResponse, the ERROR branch here leaves the send
     * button's state alone.
     */
    private fun consumeListResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> binding?.txtError?.visibility = View.GONE
            Status.SUCCESS -> setData(apiResponse.data!!)
            Status.ERROR -> Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    /**
     * The JSON is parsed into DataPojo. A non-empty node list fills and shows the list; a null or
     * empty one hides the list and the progress bar and shows the no-data text.
     */
    private fun setData(apiResponse: JsonElement) {
        val pojo = Gson().fromJson(apiResponse, DataPojo::class.java)
        if (pojo?.getNode() != null && pojo.getNode()!!.isNotEmpty()) {
            // Results are appended to whatever messageList already holds rather than replacing it.
            messageList.addAll(pojo.getNode()!!)
            chatListAdapter = ChatMessageListAdapter(this, messageList)
            binding?.crRecyclerView?.adapter = chatListAdapter
            binding?.tvNoData?.visibility = View.GONE
            binding?.crRecyclerView?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.GONE
            binding?.txtError?.visibility = View.GONE
            if(messageList.size>0) {
                // Writes the first message's user_id and the response's editor_id back onto this
                // activity's intent under the keys onCreate reads, and into the userId and editorId
                // fields that sent messages carry.
                intent.putExtra("USER ID", messageList[0].user_id)
                // The elvis keeps the earlier userId when the first message has no user_id. For
                // example, a null user_id with a stored "42" leaves userId as "42", even though
                // the extra written above is null.
                userId = messageList[0].user_id ?: userId
            }
            intent.putExtra("EDITOR ID", pojo.getEditor_id()?.toString())
            // editorId follows the latest response, so a missing editor_id clears it to null for
            // later sends.
            editorId = pojo.getEditor_id()?.toString()
        } else {
            binding?.crRecyclerView?.visibility = View.GONE
            binding?.progressBar?.visibility = View.GONE
            binding?.tvNoData?.visibility = View.VISIBLE
        }
    }

    /**
     * A reply counts as accepted only when its status is 1. Any other status shows the server's
     * message, and a JSON null reply shows a generic error. Each of these paths makes send
     * clickable again.
     */
    private fun renderSuccessResponse(response: JsonElement) {
        if (!response.isJsonNull) {
            val dataPojo = Gson().fromJson(response, Node::class.java)
            if (dataPojo.status != null && dataPojo.status == 1) {
                if (dataPojo != null && !dataPojo.equals("")) {
                    // Inserting at index 0 puts the newly sent message at the first adapter
                    // position, ahead of the loaded history.
                    messageList.add(0, dataPojo)
                    chatListAdapter = ChatMessageListAdapter(this, messageList)
                    binding?.crRecyclerView?.adapter = chatListAdapter
                    binding?.progressBar?.visibility = View.GONE
                    binding?.txtError?.visibility = View.GONE
                    binding?.tvNoData?.visibility = View.GONE
                    binding?.crRecyclerView?.visibility = View.VISIBLE
                    binding?.btnSnd?.isClickable = true
                    // The input is cleared only after the server accepts the message, so failed
                    // text stays in place for another try.
                    binding?.etChat?.text?.clear()
                    // The analytics event fires only when a user_id is stored and the tracker
                    // instance exists, with "/" plus that user_id as its value.
                    if (PreferenceHelper.get(this)
                            .getString("user_id") != null
                    ) {
                        if (AnalyticsTrack.getInstance() != null) {
                            AnalyticsTrack.getInstance()!!.setFirebaseEvent(
                                this, resources?.getString(R.string.chat_event), resources?.getString(
                                    R.string.click_event_key
                                ), "/" + PreferenceHelper.get(
                                    this
                                )
                                    .getString(
                                        "user_id"
                                    )
                            )
                        }
                    }
                } else {
                    binding?.btnSnd?.isClickable = true
                    Toast.makeText(
                        this@ChatRoomActivity,
                        "Please add message before sending",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // A non-1 status shows the message returned by the server.
                binding?.btnSnd?.isClickable = true
                Toast.makeText(this, dataPojo.message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // A JSON null body is treated as a failed send.
            binding?.btnSnd?.isClickable = true
            Toast.makeText(this, "error loading the page", Toast.LENGTH_SHORT).show()
        }
    }
}

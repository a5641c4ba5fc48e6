/*
 * Shows chat messages (Node objects) as bubbles, choosing the bubble layout from the message
 * author and the user role saved in preferences. getItemViewType maps the author to a view type,
 * and onCreateViewHolder reads the role and picks the other-message or my-message layout for that
 * type. onBindViewHolder fills in the text, the time and a date header. Clicks go through a
 * listener kept in the view tag, which updates lastCheck and notifies mOnItemClickListener.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;
import com.valratra.n18file.chatroom.Node;
import com.pelvovik.listener.BaseItemClickListener;
import com.pelvovik.network.Constant;
import com.pelvovik.utils.DateTimeUtils;
import com.valratra.n18file.utils.PreferenceHelper;

import java.util.ArrayList;
import static com.pelvovik.utils.Utils.$;
import java.util.List;

public class ChatAdapter extends BaseRVAdapter<ChatAdapter.ChatHolder>{
    private final Context mContext;
    private List<Node> mList=new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    /**
     * View types returned by getItemViewType: 0 for editor messages, 1 for reporter messages.
     */
    private int DATA_EDITOR_TYPE=0;
    private int DATA_REPORTER_TYPE=1;
    /**
     * Role read in onCreateViewHolder; empty until the first holder is created.
     */
    private String role = "";
    public ChatAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        // Re-read on every holder creation; a missing role becomes empty, so the comparisons below
        // never see null.
        role = PreferenceHelper.Companion.get(mContext).getString(Constant.ROLE);
        if (role == null) {
            role = "";
        }
        Boolean isLeftChat = viewType == DATA_EDITOR_TYPE ? true : false;
        // The layouts swap with the role: for an approver, editor messages use the my-message
        // layout and reporter messages the other-message layout; for any other role it is the
        // reverse.
        if (role.equalsIgnoreCase("approver")) {
            if (viewType != DATA_EDITOR_TYPE) {
                view = mLayoutInflater.inflate(R.layout.chat_layout_other_message, parent, false);
            } else{
                view = mLayoutInflater.inflate(R.layout.chat_layout_my_message, parent, false);
            }
        }else {
            if (isLeftChat) {
                view = mLayoutInflater.inflate(R.layout.chat_layout_other_message, parent, false);
            } else{
                view = mLayoutInflater.inflate(R.layout.chat_layout_my_message, parent, false);
            }
        }

        BaseItemClickListener itemClickListener = new BaseItemClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // A click on the already selected row is ignored unless enableRepeatClick is set.
                if (lastCheck != this.position || enableRepeatClick){
                    lastCheck = this.position;
                    notifyDataSetChanged();
                    if (null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick(this.position,mList.get(this.position));
                    }
                }
            }
        };

        view.setOnClickListener(itemClickListener);
        view.setTag(itemClickListener);

        return new ChatHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        ((BaseItemClickListener) holder.itemView.getTag()).setPosition(position);
        Boolean isLeftChat = role.equalsIgnoreCase("approver") ? false : true;
        Node node =mList.get(position);
        holder.chatMsg.setText(node.getComment_description());
        holder.tvTime.setText(DateTimeUtils.convertDateFormat(node.getUpdated_time()));

        // A date header shows on a message whose next message has a different date, and always on
        // the last one. E.g. dates [A, A, B]: header on index 1 (next is B) and index 2 (last),
        // none on index 0.
        if (position+1<mList.size()){
            if (!mList.get(position + 1).getUpdated_date().equals(mList.get(position).getUpdated_date())) {
                holder.txtRdate.setText(mList.get(position).getUpdated_date());
                holder.layoutRDate.setVisibility(View.VISIBLE);
            } else {
                holder.layoutRDate.setVisibility(View.GONE);

            }
        }
        if (position==mList.size()-1){
            holder.txtRdate.setText(mList.get(position).getUpdated_date());
            holder.layoutRDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces all messages and sets lastCheck to n; null input leaves the list empty.
     */
    public void addData(ArrayList<Node> arrayListNode, int n){
        mList.clear();
        if (null!=arrayListNode){
            mList.addAll(arrayListNode);
        }
        lastCheck=n;
        notifyDataSetChanged();
    }

    /**
     * Inserts a non-null node at index n, which must lie between 0 and the current size, and
     * selects that index.
     */
    public void addSingleData(Node node, int n){
      if (node!=null){
          if (mList==null){
              mList=new ArrayList<>();
          }
          mList.add(n,node);
      }
        lastCheck=n;
        notifyItemInserted(n);
    }



    @Override
    public int getItemViewType(int position) {
        if (mList.size()>0){
            Node node =mList.get(position);
            if (node!=null&&node.getAuthor()!=null){
                if (node.getAuthor().equals("editor")) {
                    return DATA_EDITOR_TYPE;
                }else if (node.getAuthor().equals("reporter")){
                    return DATA_REPORTER_TYPE;
                }
            }
        }
        return DATA_EDITOR_TYPE;
    }

    class ChatHolder extends RecyclerView.ViewHolder {
        TextView chatMsg,tvTime,txtRdate;
        LinearLayout layoutRDate;
        ChatHolder(View view) {
            super(view);
            chatMsg=$(view,R.id.chat_msg);
            tvTime=$(view,R.id.tv_time);
            txtRdate=$(view,R.id.txtRdate);
            layoutRDate=$(view,R.id.layoutRDate);
        }
    }

}

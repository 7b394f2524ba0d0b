/*
 * Feeds a list of topic records into a RecyclerView, one row per record showing its topic text.
 * The owner supplies the list and a click listener, and every row tap passes its bound record back
 * through that listener.
 */
package app.drasarix.__adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.drasarix.R;
import app.drasarix.__modal.__feedchoose;

import java.util.List;

public class __adapterchoose extends RecyclerView.Adapter<__adapterchoose.MyViewHolder> {
    private final List<__feedchoose> __feedchoose;
    private final OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(__feedchoose __feedchoose);
    }

    public __adapterchoose(List<__feedchoose> __feedchoose, OnItemClickListener listener) {
        // Keeps a reference to the caller's list, so getItemCount and binding read its current
        // contents.
        this.__feedchoose = __feedchoose;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,  int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout parameters resolve.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.choosequotesdesign,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder,  int position) {
        myViewHolder.bind(__feedchoose.get(position),listener);

    }

    @Override
    public int getItemCount() {
        return __feedchoose.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txttopic_;
        public MyViewHolder( View itemView) {
            super(itemView);
            txttopic_=itemView.findViewById(R.id.topicid_);
        }
        /**
         * Holders are recycled, so the click listener is set again on every bind to report the
         * record now shown rather than an earlier one.
         */
        public void bind(final __feedchoose __feedchoose_,final OnItemClickListener onItemClickListener){
            txttopic_.setText(__feedchoose_.getTopic_());
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view) {
                    onItemClickListener.onItemClick(__feedchoose_);

                }
            });
        }
    }
}

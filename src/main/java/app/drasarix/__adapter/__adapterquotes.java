/*
 * Feeds a list of quote records into a RecyclerView, each row showing the quote and its author.
 * The owner passes the list and a listener, and a tap on a row hands that row's record to the
 * listener.
 */
package app.drasarix.__adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.drasarix.R;
import app.drasarix.__modal.__feedquotes;

import java.util.List;

public class __adapterquotes extends RecyclerView.Adapter<__adapterquotes.MyViewHolder> {
    private final List<__feedquotes> __feedquotes;
    private final OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(__feedquotes __feedquotes_);
    }

    public __adapterquotes(List<__feedquotes> __feedquotes, OnItemClickListener listener) {
        this.__feedquotes = __feedquotes;
        this.listener = listener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,  int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quotesdeesign,viewGroup,false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder,  int position) {
        // position runs from zero to getItemCount minus one and indexes the same list the
        // constructor stored.
        myViewHolder.bind(__feedquotes.get(position),listener);
    }

    @Override
    public int getItemCount() {
        return __feedquotes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txtquotes_,textauthor_;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtquotes_=itemView.findViewById(R.id.quoteaz_);
            textauthor_=itemView.findViewById(R.id.authoraz_);
        }
        public void bind(final __feedquotes __feedquotes_, final OnItemClickListener onItemClickListener){
            // Wraps the quote in literal double quotes and prefixes the author with a hyphen, so
            // quote Be kind by Anon shows as "Be kind" and -Anon.
            txtquotes_.setText("\""+__feedquotes_.getQuote_()+"\"");
            textauthor_.setText("-"+__feedquotes_.getAuthor_());
            // Rebinding replaces the listener on the recycled row, so a tap always reports the
            // record currently displayed.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(__feedquotes_);
                }
            });
        }
    }
}

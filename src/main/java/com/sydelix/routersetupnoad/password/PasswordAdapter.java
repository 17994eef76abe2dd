/*
 * RecyclerView adapter that shows router entries and filters them by brand or model. It keeps the
 * full list and a filtered list, which starts as the same list object. The inner Filter builds a
 * new list of matches, and publishResults swaps that list in and refreshes every row. Tapping a
 * row copies the username and password, joined by a space, to the clipboard and shows a toast when
 * the copy succeeds.
 */
package com.sydelix.routersetupnoad.password;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydelix.routersetupnoad.R;
import com.sydelix.routersetupnoad.util.ClipboardUtils;
import com.sydelix.routersetupnoad.util.ToastUtils;

import java.util.ArrayList;

/**
 * @ClassName: PasswordAdapter
 */
public class PasswordAdapter extends RecyclerView.Adapter implements Filterable {

    private Context context;
    //原始数据
    private ArrayList<SydeLixEntry> passwords;
    //过滤后的数据
    private ArrayList<SydeLixEntry> filteredPasswords;
    //用于过滤数据
    private PasswordFilter filter = new PasswordFilter();

    /**
     * Both fields point to the caller's list, so until a filter runs, changes to that list show up
     * directly.
     */
    public PasswordAdapter(Context context, ArrayList<SydeLixEntry> passwords) {
        this.context = context;
        this.passwords = passwords;
        filteredPasswords = passwords;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_router_password, parent, false);
        return new PasswordViewHolder(view);
    }

    //绑定数据，onCreateViewHolder 有返回值,作为参数传递下来
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PasswordViewHolder passwordViewholder = (PasswordViewHolder) holder;
        //获取数据元素
        final SydeLixEntry entry = filteredPasswords.get(position);
        //设置item元素的数据
        if (entry != null) {
            passwordViewholder.brandText.setText(entry.getBrand());
            passwordViewholder.typeText.setText(entry.getModel());
            passwordViewholder.usernameText.setText(entry.getUsername());
            passwordViewholder.passwordText.setText(entry.getPassword());
        }
        //设置元素点击事件：复制用户名和密码
        passwordViewholder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the password is trimmed: "admin" and " 1234 " give "admin 1234".
                String userNamePwd = entry.getUsername() + " " + entry.getPassword().trim();
                if (ClipboardUtils.copyToClipboard(userNamePwd)) {
                    ToastUtils.showToast(R.string.username_pwd_copied);
                }
            }
        });
    }

    //数据集的总大小 getCount()
    @Override
    public int getItemCount() {
        // A null filtered list shows no rows instead of throwing.
        return filteredPasswords == null ? 0 : filteredPasswords.size();
    }

    //列表项的视图持有者
    class PasswordViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView brandText;
        private TextView typeText;
        private TextView usernameText;
        private TextView passwordText;

        public PasswordViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.lv_brand_pwd);
            brandText = itemView.findViewById(R.id.tv_item_brand);
            typeText = itemView.findViewById(R.id.tv_item_type);
            usernameText = itemView.findViewById(R.id.tv_item_username);
            passwordText = itemView.findViewById(R.id.tv_item_password);
        }
    }

    private class PasswordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the full list itself, which brings back every row.
            if (constraint == null || constraint.length() == 0) {
                filterResults.values = passwords;
                filterResults.count = passwords.size();
                return filterResults;
            }
            ArrayList<SydeLixEntry> matches = new ArrayList<>();
            //匹配品牌或型号
            if (passwords != null) {
                for (SydeLixEntry password : passwords) {
                    String brand = password.getBrand();
                    String modelType = password.getModel();
                    // The query is lowercased and trimmed and then matched as a substring. For
                    // example, " TP " matches the brand "TP-Link".
                    String searchInput = constraint.toString().toLowerCase().trim();
                    // An entry matches if either its brand or its model contains the query. A null
                    // or empty field never matches.
                    if ((!TextUtils.isEmpty(brand) &&
                            brand.toLowerCase().contains(searchInput)) ||
                            (!TextUtils.isEmpty(modelType) &&
                                    modelType.toLowerCase().contains(searchInput))) {
                        matches.add(password);
                    }
                }
            }
            filterResults.values = matches;
            filterResults.count = matches.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {

            if (filterResults == null) return;

            // The filtered list is replaced only here, on the main thread, before the full
            // refresh.
            filteredPasswords = (ArrayList<SydeLixEntry>) filterResults.values;
            notifyDataSetChanged();
        }

    }
}

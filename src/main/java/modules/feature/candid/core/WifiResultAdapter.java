/*
 * Shows the shared device list ResultData.d in a RecyclerView, one item_wifi_result row per device
 * with its name, risk and address. The adapter holds no copy, so whoever fills the static list
 * must notify the adapter afterwards.
 */
package modules.feature.candid.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.anti_candid_shooting.R;

/**
 * Lists {@link ResultData#d}: name, risk and address of each device.
 */
public class WifiResultAdapter extends RecyclerView.Adapter<WifiResultAdapter.ViewHolder> {
    private final Context context;

    public WifiResultAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wifi_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is read at bind time, so a row shows whatever the static list holds when it
        // scrolls in.
        RiskItem item = ResultData.d.get(position);
        holder.tvName.setText(item.a);
        holder.tvRisk.setText(item.b);
        holder.tvAddress.setText(item.c);
    }

    @Override
    public int getItemCount() {
        return ResultData.d.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvRisk;
        final TextView tvAddress;

        /**
         * The three text views are found once per holder and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvRisk = itemView.findViewById(R.id.tv_device_risk);
            tvAddress = itemView.findViewById(R.id.tv_device_address);
        }
    }
}

/*
 * Binds a list of daily forecast entities to RecyclerView rows, one row per list element.
 * onCreateViewHolder inflates the row layout and the holder finds its child views once;
 * onBindViewHolder then copies the entity at the given position into those views, turning the icon
 * key into a drawable through Common.getImgOfWeather. The list is kept by reference, and a null
 * list counts as zero rows.
 */
package com.sylelio.hctq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelio.hctq.R;
import com.sylelio.hctq.entity.WeatherFutureItemEntity;
import com.sylelio.hctq.utils.Common;

import java.util.List;

public class FutureItemAdapter extends RecyclerView.Adapter<FutureItemAdapter.ItemViewHolder> {
    private final Context context;
    private final List<WeatherFutureItemEntity> items;

    public FutureItemAdapter(Context context, List<WeatherFutureItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's XML layout params apply, but attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.future_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        WeatherFutureItemEntity entity = items.get(position);
        holder.dateText.setText(entity.getDate());
        holder.weatherImg.setImageResource(Common.getImgOfWeather(entity.getWea_img()));
        holder.weatherText.setText(entity.getWea());
        // A day value of 25 and a night value of 18 show as "25°C ~ 18°C".
        holder.tempText.setText(entity.getTem_day() + "°C ~ " + entity.getTem_night() + "°C");
        holder.windText.setText(entity.getWin());
        holder.airText.setText(entity.getWin_speed());
    }

    @Override
    public int getItemCount() {
        // Guarding null lets the adapter be built from a response with no data list and still
        // report zero rows.
        return (items == null) ? 0 : items.size();
    }

    /**
     * Holds the looked-up child views so findViewById runs once per inflated row rather than on
     * every bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, weatherText, tempText, windText, airText;
        ImageView weatherImg;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.future_item_date);
            weatherImg = itemView.findViewById(R.id.future_item_img);
            weatherText = itemView.findViewById(R.id.future_item_weather);
            tempText = itemView.findViewById(R.id.future_item_temp);
            windText = itemView.findViewById(R.id.future_item_wind);
            airText = itemView.findViewById(R.id.future_item_air);
        }
    }
}

/*
 * Lists a plan's steps with one row layout, showing each step's time in 24-hour form and its
 * instruction. setSteps replaces the list and redraws every row.
 */
package com.fensanix.features.journeyplanner.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.journeyplanner.api.PlanStep
import com.fensanix.framework.util.as24hrDisplay
import com.fensanix.framework.util.inflate
import com.fensanix.moose.R

/**
 * The steps of a plan in order, each with its time and what to do; a tap hands on the step and its
 * position.
 */
class ViewPlanAdapter : RecyclerView.Adapter<ViewPlanAdapter.Holder>() {

    private var steps: List<PlanStep> = emptyList()
    /**
     * Taps are ignored until setStepClick is called.
     */
    private var onStepClick: (PlanStep, Int) -> Unit = { _, _ -> }

    fun setStepClick(listener: (PlanStep, Int) -> Unit) {
        onStepClick = listener
    }

    fun setSteps(steps: List<PlanStep>) {
        this.steps = steps
        notifyDataSetChanged()
    }

    fun getItem(position: Int): PlanStep = steps[position]

    override fun getItemCount(): Int = steps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent.inflate(R.layout.list_journey_step))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val step = steps[position]
        holder.time.text = step.date.as24hrDisplay()
        holder.instruction.text = step.instruction
        // bindingAdapterPosition is read at tap time, so it gives the row's current position. It
        // can be NO_POSITION while the row is being removed. The step passed is the one that was
        // bound.
        holder.itemView.setOnClickListener { onStepClick(step, holder.bindingAdapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.step_time)
        val instruction: TextView = view.findViewById(R.id.step_instruction)
    }
}

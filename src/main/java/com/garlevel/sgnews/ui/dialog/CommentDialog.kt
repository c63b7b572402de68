package com.garlevel.sgnews.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.garlevel.sgnews.databinding.CommentDialogLayoutBinding

/**
 * Comment input at the bottom of a detail screen. Send hands the typed text to the listener, which
 * refuses empty or over-200-character text and dismisses the dialog once the comment is posted.
 */
class CommentDialog(context: Context) : Dialog(context) {
    private val binding = CommentDialogLayoutBinding.inflate(LayoutInflater.from(context))
    private var listener: Listener? = null

    interface Listener {
        fun commentContent(content: String?)
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        binding.progressBar.visibility = View.GONE
        binding.textview.setOnClickListener {
            listener?.commentContent(binding.editText.text.toString())
        }
    }

    fun setListener(listener: Listener): CommentDialog {
        this.listener = listener
        return this
    }
}

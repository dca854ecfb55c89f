/*
 * Base activity that binds a data-binding layout to a ViewModel taken from the subclass's second
 * type argument, and turns ViewModel UI events into activity actions. onCreate keeps a fixed
 * order. First initialize sets the content view, creates the ViewModel, binds it and registers it
 * as a lifecycle observer. Then call() runs, then observeLiveData subscribes to uiChangeLiveData,
 * and last setupViews lets subclasses finish.
 */
package com.ralvilio.minimagnifier.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.Callback
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.lang.reflect.ParameterizedType

/**
 * Subclasses should name both type arguments directly: a class whose generic superclass is not
 * parameterized falls back to BaseViewModel.
 */
abstract class BaseActivity<V : ViewDataBinding?, VM : BaseViewModel?>() :
    RxAppCompatActivity(), Callback {

    open var viewModel: VM? = null
    open var binding: V? = null
    open var viewModelVariableId: Int = 0

    /**
     * Scopes the ViewModel to the activity, so it survives configuration changes; both arguments
     * must be non-null or the !! throws.
     */
    open fun <T : ViewModel> createViewModel(activity: FragmentActivity?, cls: Class<T>?): T {
        return ViewModelProvider(activity!!)[cls!!]
    }

    @Suppress("UNCHECKED_CAST")
    fun initialize(savedInstanceState: Bundle?) {
        //使用DataBinding绑定布局
        binding = DataBindingUtil.setContentView(this,  resolveLayoutId(savedInstanceState))
        //ViewModel id
        viewModelVariableId = getVariableId()
        //ViewModel 类型
        val viewModelType =
            if (javaClass.genericSuperclass is ParameterizedType) (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<BaseViewModel> else BaseViewModel::class.java
        // Example: for Foo : BaseActivity<FooBinding, FooViewModel>, actualTypeArguments[1] is
        // FooViewModel, which ViewModelProvider creates or reuses.
        viewModel = createViewModel(this, viewModelType) as VM
        //将会使用 DataBingding 和 ViewModel 的布局中变量相关联
        binding?.setVariable(viewModelVariableId, viewModel)
        //感知生命周期
        binding?.setLifecycleOwner(this)
        //ViewModel 感知生命周期
        lifecycle.addObserver(viewModel!!)
        viewModel?.injectLifecycleProvider(this)
    }

    open fun setupViews() {
    }

    /**
     * Observers are tied to this activity's lifecycle; if viewModel is null, every chain is
     * skipped.
     */
    fun observeLiveData() {
        viewModel?.uiChangeLiveData?.startActivityEvent()?.observe(
            this, Observer { map: Map<String, Any?>? ->
                handleStartActivity(
                    this,
                    map
                )
            }
        )
        viewModel?.uiChangeLiveData?.finishWithResultEvent()?.observe(
            this, Observer { value: Int? ->
                handleResult(
                    this,
                    value
                )
            }
        )
        viewModel?.uiChangeLiveData?.finishEvent()?.observe(
            this, Observer { value: Void? ->
                handleFinish(
                    this,
                    value
                )
            }
        )
        viewModel?.uiChangeLiveData?.onBackPressedEvent()?.observe(
            this, Observer { value: Void? ->
                handleBack(
                    this,
                    value
                )
            }
        )
        viewModel?.uiChangeLiveData?.setResultEvent()?.observe(
            this, Observer { map: Map<String, String>? ->
                handleSetResultExtras(
                    this,
                    map
                )
            }
        )
    }

    /**
     * 获取资源Layout的IDs
     */
    abstract fun resolveLayoutId(savedInstanceState: Bundle?): Int

    /**
     * 获取 [BR] 中的LayoutId
     */
    abstract fun getVariableId(): Int


    public override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    /**
     * Assigning overwrites any earlier systemUiVisibility flags instead of adding to them.
     */
    open fun hideSystemUi() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Forwards results to the ViewModel, including those for requests started by
     * handleStartActivity.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize(savedInstanceState)
        call()
        observeLiveData()
        setupViews()
    }

    companion object {
        /**
         * Reads CLASS as the target class, an optional Bundle under BUNDLE, and REQUEST as an Int;
         * a missing REQUEST makes the cast throw. Example: {CLASS=X, REQUEST=1} starts X for
         * result with code 1.
         */
        fun handleStartActivity(activity: BaseActivity<*, *>, map: Map<String, Any?>?) {
            if (map != null) {
                val targetActivity = map["CLASS"] as Class<*>?
                val intent = Intent(activity, targetActivity)
                val data = map["BUNDLE"]
                if (data is Bundle) {
                    intent.putExtras(data)
                }
                val requestCode = map["REQUEST"] as Int
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * A null code is ignored; otherwise the code is set without data and the activity
         * finishes.
         */
        fun handleResult(activity: BaseActivity<*, *>, resultCode: Int?) {
            if (resultCode != null) {
                activity.setResult(resultCode)
                activity.finish()
            }
        }

        /**
         * The Void payload carries nothing; any emission finishes the activity.
         */
        fun handleFinish(activity: BaseActivity<*, *>, aVoid: Void?) {
            activity.finish()
        }

        fun handleBack(activity: BaseActivity<*, *>, aVoid: Void?) {
            activity.onBackPressed()
        }

        /**
         * Copies every entry as a string extra and sets RESULT_OK without finishing; an empty map
         * still sets RESULT_OK, while null does nothing.
         */
        fun handleSetResultExtras(activity: BaseActivity<*, *>, map: Map<String, String>?) {
            if (map != null) {
                val intent = Intent()
                if (!map.isEmpty()) {
                    for (key in map.keys) {
                        intent.putExtra(key, map[key])
                    }
                }
                activity.setResult(Activity.RESULT_OK, intent)
            }
        }
    }
}

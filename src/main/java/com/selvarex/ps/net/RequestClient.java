/*
 * Builds one shared Retrofit Api whose OkHttp client adds a Bearer token header to every request.
 * It also offers RxJava transformers that run work on the io scheduler, deliver on the Android
 * main thread and pass string results through checkResult. Callers get the Api from
 * getApiInstance, which creates the single holder instance on first use and the Api on its first
 * getApi call. They then compose a transformer onto each request Observable.
 */
package com.selvarex.ps.net;

import com.apkfuns.logutils.LogUtils;
import com.base.lib_base.tools.SPUtil;
import com.selvarex.ps.MyApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestClient {

   /**
    * Http相关参数
    */
   //conn http
   static String HOST = "https://backend.example/api/v1/";
   //连接与写入超时时间
   private static final long DEFAULT_CONNECT_TIMEOUT = 60;
   private static final long DEFAULT_WRITE_TIMEOUT = 60;
   //下载超时时间
   private static final long DEFAULT_READ_TIMEOUT = 30;
   //Retrofit保存的门牌号，便于直接访问Api服务器
   private volatile Api api;

   /**
    * 继承于okhttp3.Interceptor的拦截器，为请求添加Authorization头
    */
   private static class HeaderInterceptor implements Interceptor {
      /**
       * The token is read from SPUtil on every request, so a newly stored token applies to the
       * next call without rebuilding the client; a stored value abc gives the header Bearer abc.
       */
      @Override public Response intercept(Chain chain) throws IOException {

         String headerInfo = "Authorization";
         String token = "Bearer "+ SPUtil.getString(MyApplication.Companion.getInstans(),"apptoken", "apptoken_key");
         // addHeader appends, so a request that already carries an Authorization header sends both
         // values.
         Request authorised = chain.request()
                 .newBuilder()
                 .addHeader(headerInfo, token)
                 .build();
         return chain.proceed(authorised);
      }
   }

   public RequestClient() {

   }

   /**
    * The JVM creates INSTANCE when this holder class is first touched, which happens only inside
    * getApiInstance, giving a lazy, thread-safe singleton.
    */
   private static class SingletonHolder {
      private static RequestClient INSTANCE = new RequestClient();
   }

   /**
    * 返回一个okhttp
    */
   private static OkHttpClient getOkHttpClient() {
      // Connect and write may each take 60 seconds and read 30; a timeout fails the call with an
      // IOException from OkHttp.
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      //设置超时
      builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
      builder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
      builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
      builder.addInterceptor(new HeaderInterceptor());
      return builder.build();
   }

   /**
    * 延迟创建Api实例，api字段使用volatile修饰
    */
   private Api getApi() {
      // The null check takes no lock: threads racing here may each build an Api and one write is
      // kept, while volatile makes the stored Api visible to other threads.
      if (api == null) {
         // Retrofit uses the first factory that accepts a type, so the String converter comes
         // first and hands String bodies over as they came; Gson reads every other type.
         api = new Retrofit.Builder()
                 // The System property backend.rest.url, when set, points the client at a server on this machine.
                 .baseUrl(System.getProperty("backend.rest.url", HOST))
                 .client(getOkHttpClient())
                 .addConverterFactory(StringConverterFactory.create())
                 .addConverterFactory(GsonConverterFactory.create())
                 .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                 //构建
                 .build()
                 //建造
                 .create(Api.class);
      }
      //返回一个全局单例的请求对象
      return api;
   }

   public static Api getApiInstance() {
      return SingletonHolder.INSTANCE.getApi();
   }

   /**
    * 异步线程
    */
   public static <T> ObservableTransformer<T, T> getScheduler() {
      return new ObservableTransformer<T, T>() {
         @Override
         public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn puts the request on the io pool, and observeOn moves results to the main
            // thread for UI work.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         }
      };
   }

   /**
    * 检查请求结果，结果为空时记录请求失败日志
    */
   public static <T extends String> ObservableTransformer<T, T> getException() {
      return tObservable -> tObservable.flatMap(
              (Function<T, ObservableSource<T>>) tApiResponse -> checkResult(tApiResponse, true));
   }

   //与getException相同，checkData传入false
   public static <T extends String> ObservableTransformer<T, T> getNoDataException() {
      return tObservable -> tObservable.flatMap(
              (Function<T, ObservableSource<T>>) tApiResponse -> checkResult(tApiResponse, false));
   }


   /**
    * 切换线程并检查请求结果
    */
   public static <T extends String> ObservableTransformer<T, T> getExceptionScheduler() {
      // Because flatMap follows observeOn, checkResult runs on the main thread.
      return tObservable -> tObservable.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .flatMap((Function<T, ObservableSource<T>>) tApiResponse -> checkResult(tApiResponse, true));
   }

   public static <T extends String> ObservableTransformer<T, T> getNoDataExceptionScheduler() {
      return tObservable -> tObservable.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .flatMap((Function<T, ObservableSource<T>>) tApiResponse -> checkResult(tApiResponse, false));
   }



   /**
    * A non-null result is emitted once, then completes. On null, the returned Observable logs on
    * subscribe and then emits nothing, never completing or erroring, so subscribers get no
    * callback.
    */
   public static <T extends String> ObservableSource<T> checkResult(T result, boolean checkData) {
      if (result != null) {
         return Observable.just(result);
      } else {
         return Observable.create(emitter -> {
            LogUtils.e("请求失败....");
         });
      }
   }
}

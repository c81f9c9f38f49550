/*
 * Static helpers that configure Glide requests for an ImageView or a Glide target, most of them
 * built from the application context so the request follows the app's lifecycle rather than an
 * Activity's. The three type-based loaders first turn a category constant into a fallback resource
 * id, then use that id as both the placeholder and the error image. For the HEAD category, that id
 * is one of the nine entries in the shared icon table, picked at random. The other methods vary
 * caching, thumbnails, animation, transformations and completion callbacks, and every GIF load
 * rewrites the one static duration field.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.zenvitia.habit.R;

import java.io.File;
import java.util.Random;

/**
 * Glide的工具类
 */
public class GlideUtils {
	//图片默认的类型
	public static final int HEAD = 1;//头像
	public static final int QUANZI = 2;//圈子
	public static final int LUNBO = 3;//轮播图
	public static final int TREE= 4;//树
	public static final int ZHISHI = 5;//知识
	public static final int MAIN_TREE = 6;//首页树
	public static final int HABIT_ICON = 7;//习惯详情
	/**
	 * WODE_BG falls back to wode_ditu in all three type-based loaders.
	 */
	public static final int WODE_BG = 8;
	/**
	 * Nine resource ids filled once by the static block; indexes 0 to 8 match the range of
	 * Random.nextInt(9) used below.
	 */
	private static int[] icon;
	/**
	 * Sum of all frame delays of the last GIF that became ready, in milliseconds; shared by every
	 * loadingGif call.
	 */
	private static int duration;//gif动画时间

	static {
		int[] temp = {
				R.mipmap.caomei,
				R.mipmap.chengzi,
				R.mipmap.hamigua,
				R.mipmap.li,
				R.mipmap.mangguo,
				R.mipmap.pingguo,
				R.mipmap.putao,
				R.mipmap.shiliu,
				R.mipmap.taozi};
		icon = temp;
	}

	/**
	 * 调用辅助方法:   使用context.getApplicationContext()
	 * 需要 ImageView控件
	 */
	public static void loadimg(Context context, String url, ImageView mImageView, int type) {
		// A category constant is replaced by its fallback id; any other value is kept and passed
		// on unchanged as the resource id, which lets a caller hand in a drawable id directly.
		if (type == HEAD) {
			// nextInt(9) returns 0 to 8, so repeated calls for the same view may show different
			// fallback images.
			Random ran = new Random();
			int num = ran.nextInt(9);
			type = icon[num];
		} else if (type == QUANZI) {
			type = R.mipmap.quanzi_error;
		} else if (type == LUNBO) {
			type = R.mipmap.ic_launcher;
		} else if (type == TREE) {
			type = R.mipmap.xiguanshezhi_shu;
		} else if (type == ZHISHI) {
			type = R.drawable.faxian_default_small;
		} else if (type == MAIN_TREE) {
			type = R.mipmap.jiazai;
		} else if (type == HABIT_ICON) {
			type = R.mipmap.ic_launcher;
		} else if (type == WODE_BG) {
			type = R.mipmap.wode_ditu;
		}
		// The null check runs after the mapping, so a null context only skips the request and
		// leaves the view as it is.
		if (null == context) {
			return;
		}
		// With the memory cache skipped and DiskCacheStrategy.RESULT, the center-cropped result is
		// read back from disk on each load and never from memory.
		Glide.with(context.getApplicationContext())
				.load(url)
				.placeholder(type)
				.centerCrop()
				.dontAnimate()//不加载动画
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.error(type)
				.into(mImageView);
	}
	/**
	 * 调用辅助方法:   使用context.getApplicationContext()
	 * ImageView控件
	 * 没默认图片&&do not animator
	 */
	public static void loadimg(Context context, String url, ImageView mImageView) {
		// Unlike the overload above there is no null check, so a null context throws
		// NullPointerException at getApplicationContext(); no placeholder or error image is set.
		Glide.with(context.getApplicationContext())
				.load(url)
				.centerCrop()
				.dontAnimate()//不加载动画
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.into(mImageView);
	}

	/**
	 * 调用辅助方法:   使用context.getApplicationContext()
	 * 需要 ImageView控件,缓存小图片
	 * 有默认图片
	 * 使用的type:QUANZI:quanzi_error;
	 */
	public static void loadimgSmall(Context context, String url, ImageView mImageView, int type) {
		// Same mapping as loadimg except ZHISHI, which falls back to quanzi_etms here.
		if (type == HEAD) {
			Random ran = new Random();
			int num = ran.nextInt(9);
			type = icon[num];
		} else if (type == QUANZI) {
			type = R.mipmap.quanzi_error;
		} else if (type == LUNBO) {
			type = R.mipmap.ic_launcher;
		} else if (type == TREE) {
			type = R.mipmap.xiguanshezhi_shu;
		} else if (type == ZHISHI) {
			type = R.mipmap.quanzi_etms;
		} else if (type == MAIN_TREE) {
			type = R.mipmap.jiazai;
		} else if (type == HABIT_ICON) {
			type = R.mipmap.ic_launcher;
		} else if (type == WODE_BG) {
			type = R.mipmap.wode_ditu;
		}

		if (null == context) {
			return;
		}

		// thumbnail(0.1f) first shows a copy at a tenth of the full size; the memory cache stays
		// on and ALL keeps both source and result on disk, unlike loadimg.
		Glide.with(context.getApplicationContext())
				.load(url)
				.thumbnail(0.1f)
				.placeholder(type)
				.centerCrop()
				.dontAnimate()//不加载动画
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有
				.error(type)
				.into(mImageView);
	}
	/**
	 * 调用辅助方法:   使用context.getApplicationContext()
	 * 需要 ImageView控件,缓存小图片
	 * 有默认图片
	 * 使用的type:QUANZI:quanzi_error;
	 */
	public static void loadimgSmall400(Context context, String url, ImageView mImageView, int type) {
		// Same as loadimgSmall except LUNBO, which falls back to img_defalte_images instead of
		// ic_launcher.
		if (type == HEAD) {
			Random ran = new Random();
			int num = ran.nextInt(9);
			type = icon[num];
		} else if (type == QUANZI) {
			type = R.mipmap.quanzi_error;
		} else if (type == LUNBO) {
			type = R.drawable.img_defalte_images;
		} else if (type == TREE) {
			type = R.mipmap.xiguanshezhi_shu;
		} else if (type == ZHISHI) {
			type = R.mipmap.quanzi_etms;
		} else if (type == MAIN_TREE) {
			type = R.mipmap.jiazai;
		} else if (type == HABIT_ICON) {
			type = R.mipmap.ic_launcher;
		} else if (type == WODE_BG) {
			type = R.mipmap.wode_ditu;
		}

		if (null == context) {
			return;
		}

		Glide.with(context.getApplicationContext())
				.load(url)
				.thumbnail(0.1f)
				.placeholder(type)
				.centerCrop()
				.dontAnimate()//不加载动画
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有
				.error(type)
				.into(mImageView);
	}

	//生成随机头像id
	public static int getRandomHeadId() {
		// Draws from the same table as the HEAD category, so a caller can pick an id once and
		// reuse it.
		Random ran = new Random();
		int num = ran.nextInt(9);
		return icon[num];
	}

	/**
	 * Loads the resource id gifpath and shows defalt until it is ready; no disk strategy is set,
	 * so Glide's default applies.
	 */
	public static void loadingGif(Context context, int gifpath, ImageView mImageView, int defalt) {
		if (null == context) {
			return;
		}
		Glide.with(context.getApplicationContext()).load(gifpath).placeholder(defalt).dontAnimate().into(mImageView);
	}

	/**
	 * 加载图片,使用默认类型,缩略图显示
	 */
	public static void loadingImgDefalteTypeSmall(Context context, String path, ImageView mImageView) {
		if (null == context) {
			return;
		}
		// Shows a half-size copy first; no placeholder or error image is set.
		Glide.with(context.getApplicationContext()).load(path).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
	}

	/**
	 * 加载图片,使用默认类型
	 */
	public static void loadingImgDefalteType(Context context, String path, ImageView mImageView) {
		if (null == context) {
			return;
		}
		Glide.with(context.getApplicationContext()).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
	}

	/**
	 * 加载图片,使用默认类型,有加载效果
	 */
	public static void loadingImgDefalteTypeCrossFade(Context context, String path, ImageView mImageView) {
		if (null == context) {
			return;
		}
		// crossFade fades the loaded image in over what the view showed before.
		Glide.with(context.getApplicationContext()).load(path).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
	}

	/**
	 * 加载图片,使用默认类型,无加载效果
	 */
	public static void loadingImgDefalteTypeNoAnim(Context context, String path, ImageView mImageView) {
		if (null == context) {
			return;
		}
		Glide.with(context.getApplicationContext()).load(path).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
	}


	/**
	 * 加载图片,自定义占位图,错误使用占位图,缩略图显示,无加载效果
	 */
	public static void loadingImgDefalteTypeError(Context context, String path, ImageView mImageView, int error) {
		if (null == context) {
			return;
		}
		// No disk strategy is set here, so Glide's default applies; the same id is shown while
		// loading and on failure.
		Glide.with(context.getApplicationContext()).load(path).thumbnail(0.5f).placeholder(error).dontAnimate().error(error).into(mImageView);
	}

	/**
	 * 加载小图片,自定义占位图,错误使用占位图,占地填充,无加载效果
	 */
	public static void loadingImgDefalteTypeErrorSmall(Context context, String path, ImageView mImageView, int placeholder) {
		if (null == context) {
			return;
		}
		// centerCrop fills the whole view, cutting off whatever sticks out.
		Glide.with(context.getApplicationContext()).load(path).thumbnail(0.5f).placeholder(placeholder).dontAnimate().error(placeholder).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
	}

	/**
	 * 加载图片,自定义占位图,错误使用占位图,有默认图的,无加载效果
	 */
	public static void loadingImgDefalteTypeErrorNoAnim(Context context, String path, ImageView mImageView, int error) {
		if (null == context) {
			return;
		}
		Glide.with(context.getApplicationContext()).load(path).placeholder(error).dontAnimate().error(error).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
	}

	/**
	 * 加载本地图片,自定义占位图,错误使用占位图,无加载效果
	 */
	public static void loadingImgDefalteTypeErrorLocal(Context context, String imgPath, ImageView mImageView, int error) {
		if (null == context) {
			return;
		}
		// Wrapping the path in a File makes Glide read a local file; a null imgPath makes the File
		// constructor throw NullPointerException.
		Glide.with(context.getApplicationContext()).load(new File(imgPath)).placeholder(error).error(error).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
	}

	/**
	 * 加载图片到指定Target,自定义占位图,错误使用占位图
	 */
	public static void loadingImgDefalteTypeErrorNoAnim(Context context, String imgPath, GlideDrawableImageViewTarget target, int error) {
		if (null == context) {
			return;
		}
		// Glide's builder keeps the last animation setting, so the later dontAnimate() replaces
		// animate(R.anim.roate) and no animation is applied.
		Glide.with(context.getApplicationContext()).load(imgPath).animate(R.anim.roate).placeholder(error).error(error).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
	}

	/**
	 * 圆角效果
	 */
	public static void loadingImgRound(Context context, String path, ImageView mImageView, int radius, int error) {
		if (null == context) {
			return;
		}
		// Transformations run in array order, so the bitmap is center-cropped first and its
		// corners are rounded with the given radius afterwards.
		Glide.with(context.getApplicationContext())
				.load(path)
				.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(error).dontAnimate().error(error).transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, radius)}).into(mImageView);
	}

	/**
	 * 圆形效果
	 */
	public static void loadingImgCircle(Context context, String path, ImageView mImageView, int error) {
		if (null == context) {
			return;
		}
		// GlideCircleTransform is the only transformation, so no center crop runs before it.
		Glide.with(context.getApplicationContext())
				.load(path)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(error).dontAnimate().error(error).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(mImageView);
	}

	/**
	 * 圆形效果
	 */
	public static void loadingImgCircle(Context context, String path, ImageView mImageView) {
		if (null == context) {
			return;
		}
		// No placeholder or error image: the view keeps its old content while loading and on
		// failure.
		Glide.with(context.getApplicationContext())
				.load(path)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(mImageView);
	}

	/**
	 * Completion callback used by the listener loaders below; it receives the drawable after it
	 * has been put into the view.
	 */
	public interface OnLoadImgCompletListener {
		void onLoadImgComplet(GlideDrawable data);
	}

	public interface OnLoadGIFCompletListener {
		void onLoadImgComplet(int data);
	}

	/**
	 * 加载图片,加载完成后回调
	 *
	 * @param context
	 * @param path
	 * @param mImageView
	 * @param error
	 * @param listener
	 */
	public static void loadingImgDefalteTypeErrorWithListener(Context context, String path, ImageView mImageView, int error, final OnLoadImgCompletListener listener) {
		if (null == context) {
			return;
		}
		// The anonymous target replaces the plain ImageView target so the listener can be called
		// when the image is ready.
		Glide.with(context.getApplicationContext()).load(path).diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(error).dontAnimate().error(error)
				.into(new GlideDrawableImageViewTarget(mImageView) {
					@Override
					public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
						// super.onResourceReady sets the drawable on the view first, so the
						// listener already sees the view updated; a null listener just skips the
						// callback.
						super.onResourceReady(drawable, animation);
						if (listener != null) {
							listener.onLoadImgComplet(drawable);
						}
					}

				});
	}

	/**
	 * 加载图片,加载完成后回调
	 *
	 * @param context
	 * @param path
	 * @param mImageView
	 * @param listener
	 */
	public static void loadingImgDefalteTypeErrorWithListener1(Context context, String path, ImageView mImageView, final OnLoadImgCompletListener listener) {
		if (null == context) {
			return;
		}
		// Same callback flow as above, without a placeholder or error image.
		Glide.with(context.getApplicationContext()).load(path).diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(new GlideDrawableImageViewTarget(mImageView) {
					@Override
					public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
						super.onResourceReady(drawable, animation);
						if (listener != null) {
							listener.onLoadImgComplet(drawable);
						}
					}

				});
	}

	/**
	 * 加载GIF图,播放完后显示结束图
	 * @param context
	 * @param start
	 * @param sgif
	 * @param mImageView
	 * @param end
	 */
	public static void loadingGif(Context context, int start, int sgif, final ImageView mImageView, final int end) {
		if (null == context) {
			return;
		}

		// diskCacheStrategy is set twice; the later SOURCE replaces ALL, so only the original GIF
		// data is cached on disk. The target below uses a loop count of 1, so the GIF plays once
		// before the end image is due.
		Glide.with(context.getApplicationContext()).load(sgif).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(start).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<Integer, GlideDrawable>() {
			@Override
			public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
				// The static field is reset and then summed over every frame delay, in ms; for
				// example, 10 frames of 100 ms give 1000, so the end image is set 1800 ms after
				// the GIF is ready.
				duration = 0;
				// The cast expects sgif to decode as an animated GIF.
				GifDrawable gifDrawable = (GifDrawable) resource;
				GifDecoder decoder = gifDrawable.getDecoder();
				for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
					duration += decoder.getDelay(i);
				}
				// new Handler() binds to the looper of the current thread; Glide delivers this
				// callback on the main thread, so the runnable later updates the view there.
				Handler handler = new Handler();
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						// Any exception from setImageResource is swallowed and the view is left as
						// it was.
						try {
							mImageView.setImageResource(end);
						} catch (Exception e){

						}
					}
				};
				handler.postDelayed(runnable, 800 + duration);
				// Returning false lets Glide still hand the drawable to the target, which starts
				// playback.
				return false;
			}

			@Override
			public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
				// Returning false leaves failure handling to Glide; on failure the end image is
				// never scheduled.
				return false;
			}
		}).into(new GlideDrawableImageViewTarget(mImageView, 1));
	}

	/**
	 * 加载资源图片
	 */
	public static void loadingDrawable(Context context, int start, ImageView mImageView) {
		if (null == context) {
			return;
		}
		// The same resource id is used as the placeholder and as the image to load.
		Glide.with(context.getApplicationContext()).load(start).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(start).dontAnimate().into(mImageView);
	}

	/**
	 * 加载网络图,按控件宽度等比调整高度,去掉图片上下的空白处
	 */
	public static void loadIntoUseFitWidth(final Context context, final String imageUrl, final int defalte, final ImageView imageView2) {
		if (null == context) {
			return;
		}
		// SOURCE keeps the full original on disk, so the height computed below uses the source's
		// intrinsic size.
		Glide.with(context.getApplicationContext()).load(imageUrl)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.listener(new RequestListener<String, GlideDrawable>() {
					@Override
					public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
						if (imageView2 == null) {
							return false;
						}
						// FIT_XY stretches the drawable to the view bounds; because the height
						// below follows the image's aspect ratio, the stretch keeps its
						// proportions.
						if (imageView2.getScaleType() != ImageView.ScaleType.FIT_XY)
							imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
						ViewGroup.LayoutParams params = imageView2.getLayoutParams();
						// Example: a 1080 px wide view with 20 px left and right padding gives
						// 1040; a 520x300 image then scales by 2.0 to 600, and the top and bottom
						// padding are added.
						int vw = imageView2.getWidth() - imageView2.getPaddingLeft() - imageView2.getPaddingRight();
						float scale = (float) vw / (float) resource.getIntrinsicWidth();
						int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView2.getPaddingTop() + imageView2.getPaddingBottom();
						params.height = vh;
						imageView2.setLayoutParams(params);
						// Returning false lets Glide still set the drawable into the view after
						// the layout change.
						return false;
					}

					@Override
					public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
						return false;
					}
				})
				.placeholder(defalte)
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.error(defalte)
				.into(imageView2);
	}

	/**
	 * 加载网络图,先加载10%缩略图
	 */
	public static void loadNetImage(Context context, String url, int defalte, ImageView imageView) {
		if (null == context) {
			return;
		}
		// A 10% thumbnail and the placeholder are used first; Glide clears a view's earlier
		// request when a new one targets it, so the request below is the one left attached.
		Glide.with(context.getApplicationContext()).load(url).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(defalte).dontAnimate().into(imageView);
		// 再以默认图作为缩略图加载原图
		DrawableRequestBuilder<Integer> thumbnailRequest = Glide.with(context).load(defalte).diskCacheStrategy(DiskCacheStrategy.SOURCE);
		// This request uses the given context rather than the application context, and uses the
		// default image, loaded as its own request, as the thumbnail.
		Glide.with(context)
				.load(url)
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.thumbnail(thumbnailRequest)
				.into(imageView);
	}

	/**
	 * Same as the first request in loadNetImage, but the thumbnail is 30% of the full size.
	 */
	public static void loadNetImageSmall(Context context, String url, int defalte, ImageView imageView) {
		if (null == context) {
			return;
		}
		Glide.with(context.getApplicationContext()).load(url).thumbnail(0.3f).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(defalte).dontAnimate().into(imageView);
	}
}

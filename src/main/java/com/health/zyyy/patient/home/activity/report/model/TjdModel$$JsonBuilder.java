package com.health.zyyy.patient.home.activity.report.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/** @generated */
public class TjdModel$$JsonBuilder
{
	public static void inject(JsonInject.Finder finder, TjdModel target, JSONObject source)
	{
		Object value = null;

		value = finder.opt(source, "tijiankahao");
		if (value != null)
		{
			target.tijiankahao = Utils.f(value);
		}

		value = finder.opt(source, "tijianbianma");
		if (value != null)
		{
			target.tijianbianma = Utils.f(value);
		}

		value = finder.opt(source, "name");
		if (value != null)
		{
			target.name = Utils.f(value);
		}

		value = finder.opt(source, "test_name");
		if (value != null)
		{
			target.test_name = Utils.f(value);
		}

		value = finder.opt(source, "zongjianriqi");
		if (value != null)
		{
			target.zongjianriqi = Utils.f(value);
		}

		value = finder.opt(source, "zongjianxiaojie");
		if (value != null)
		{
			target.zongjianxiaojie = Utils.f(value);
		}

		value = finder.opt(source, "zhenduanhuizong");
		if (value != null)
		{
			target.zhenduanhuizong = Utils.f(value);
		}

		value = finder.opt(source, "is_save");
		if (value != null)
		{
			target.is_save = Utils.f(value);
		}
	}
}
